package app.course.index;

import android.view.View;

import com.torlania.java.modules.pro.ProBannerAdapter;
import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * Row click handler keyed by action; owner's type depends on it.
 * <ul>
 * <li>0: a course row of the course index (owner its CourseViewHolder): opens that course.</li>
 * <li>1: a page of the pro banner carousel (owner the ProBannerAdapter): the page's position
 * goes to the screen hosting the banner (its OnBannerListener), as the banner's id.</li>
 * <li>2: the course index's final-test row (owner the CourseIndexAdapter): its quiz listener.</li>
 * <li>3: the course index's certificate row: its certificate listener.</li>
 * <li>4: the course index's go-Pro row: its premium listener.</li>
 * </ul>
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int action;

    public ItemClickListener(Object owner, int position, int action) {
        this.owner = owner;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CourseIndexAdapter.CourseViewHolder holder = (CourseIndexAdapter.CourseViewHolder) this.owner;
                holder.adapter.viewHolder = holder;
                holder.adapter.openCourse(holder);
                return;
            }
            case 1: {
                ProBannerAdapter adapter = (ProBannerAdapter) this.owner;
                if (adapter.listener instanceof ProBannerFragment) {
                    ProBannerFragment fragment = (ProBannerFragment) adapter.listener;
                    if (fragment.listener != null) {
                        fragment.listener.onBannerAction(String.valueOf(position));
                    }
                }
                return;
            }
            case 2: {
                CourseIndexAdapter adapter = (CourseIndexAdapter) this.owner;
                if (adapter.quizClickListener != null) {
                    adapter.quizClickListener.onQuizClick();
                }
                return;
            }
            case 3: {
                CourseIndexAdapter adapter = (CourseIndexAdapter) this.owner;
                if (adapter.certificateClickListener != null) {
                    adapter.certificateClickListener.onCertificateClick();
                }
                return;
            }
            case 4: {
                CourseIndexAdapter adapter = (CourseIndexAdapter) this.owner;
                if (adapter.premiumClickListener != null) {
                    adapter.premiumClickListener.onPremiumClick();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
