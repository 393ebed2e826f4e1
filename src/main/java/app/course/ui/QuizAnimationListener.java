/*
 * When the exit animation of the shown question ends, the quiz fragment builds and shows the
 * current question; start and repeat events do nothing.
 */
package app.course.ui;

import android.view.animation.Animation;

public class QuizAnimationListener
		implements Animation.AnimationListener {
	
	public final QuizFragment fragment;
	
	public QuizAnimationListener(
			QuizFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onAnimationStart(
			Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(
			Animation animation) {
		
		// Animation finished
		
		fragment.showCurrentQuestion();
	}
	
	@Override
	public void onAnimationRepeat(
			Animation animation) {
	}
}
