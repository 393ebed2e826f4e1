/*
 * One click listener for four screens, chosen by action: 0 closes a quiz bottom sheet, 1 opens a
 * subtopic, 2 selects a program, and any other value closes an offer bottom sheet. target and
 * payload are cast according to the action, so a caller must pass the pair that matches it, or the
 * cast throws ClassCastException.
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import app.course.index.SubtopicAdapter;

import programs.ProgramAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                QuizActivity quizActivity = (QuizActivity) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;

                // The blur is turned off before the sheet closes and the system UI is hidden
                // again; isShowing keeps dismiss from being called on a sheet that is already
                // closed.
                quizActivity.binding.blurView.setBlurEnabled(false);
                if (bottomSheet.isShowing())
                    bottomSheet.dismiss();
                quizActivity.hideSystemUi();
                break;
            }
            case 1: {
                SubtopicAdapter.SubtopicViewHolder viewHolder = (SubtopicAdapter.SubtopicViewHolder) target;
                ModelSubtopic subtopic = (ModelSubtopic) payload;

                // A subtopic that is neither learning nor visited ignores the tap, and a null
                // listener also means nothing happens.
                if (subtopic.isLearning() || subtopic.isVisited()) {
                    SubtopicAdapter adapter = viewHolder.adapter;
                    SubtopicAdapter.OnTopicClickListener listener = adapter.listener;
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // has no current position, and that value is passed on as it is.
                        listener.onTopicClick(adapter.course.getUriKey(),
                                subtopic.getUriKey(),
                                subtopic.getYouTubeLink(),
                                subtopic.getVideoLink(),
                                viewHolder.getAdapterPosition());
                    }
                }
                break;
            }
            case 2: {
                ProgramAdapter.ProgramViewHolder viewHolder = (ProgramAdapter.ProgramViewHolder) target;
                ModelProgram modelProgram = (ModelProgram) payload;
                // In category mode the tapped program's category becomes the selection and the
                // whole list is redrawn; the position is read first, as it is unknown until the
                // next layout.
                int position = viewHolder.getAdapterPosition();
                if (viewHolder.adapter.showCategory) {
                    viewHolder.adapter.selectedCategory = modelProgram.getCategory();
                    viewHolder.adapter.notifyDataSetChanged();
                }
                // The item callback runs whether or not category mode is on, with the position
                // read before the redraw.
                viewHolder.adapter.listener.onItemClick(position);
                break;
            }
            default: {
                SingleTimeOffer1Activity offerActivity = (SingleTimeOffer1Activity) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;

                // The offer card is hidden before the sheet is dismissed; the isShowing check
                // avoids dismissing a sheet that is already closed.
                offerActivity.setCardVisible(false);
                if (bottomSheet.isShowing())
                    bottomSheet.dismiss();
                break;
            }
        }
    }
}
