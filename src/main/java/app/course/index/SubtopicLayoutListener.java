/*
 * Runs once per bind of an ongoing subtopic row: on the first global layout pass it removes itself
 * from the top layout's tree observer and logs that layout's measured height.
 */
package app.course.index;

import android.util.Log;
import android.view.ViewTreeObserver;

public class SubtopicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final SubtopicAdapter.OngoingViewHolder holder;

    public SubtopicLayoutListener(SubtopicAdapter.OngoingViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout()
    {
        holder.binding.layoutTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Log.d("Height","Hide: "+holder.binding.layoutTop.getMeasuredHeight());
    }
}
