/*
 * On a tap, shows the progress bar and sends an update-contact request made from a_2.b() and the
 * stored phone number. The asynchronous reply goes to a CourseLearnCallback that is given the same
 * activity, progress bar and anchor view.
 */
package app.course.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.UpdateContactRequest;
import com.torlania.java.modules.course.CourseLearnActivity;

import android.support.v4.media.a_2;

public final class ContactUpdateClickListener implements View.OnClickListener {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final String phone;
    public final View anchorView;

    public ContactUpdateClickListener(CourseLearnActivity activity, ProgressBar progressBar, String phone, View anchorView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.phone = phone;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        progressBar.setVisibility(View.VISIBLE);
        // replaceAll removes every run of whitespace before sending, so "98 76 54" goes out as
        // "987654"; a number with no spaces is sent unchanged.
        PhApplication.instance.getApiService()
                .updateContact(new UpdateContactRequest(a_2.b(),
                        phone.replaceAll("\\s+", ""))).enqueue(new CourseLearnCallback(activity, progressBar, anchorView));
    }
}
