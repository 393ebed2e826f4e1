/*
 * Runs a quiz inside a fragment. The arguments give a language and a JSON list of questions, which
 * initData parses before showing the first one. showCurrentQuestion draws each question into the
 * binding's container, after the previous question's exit animation when one is on screen. Answer
 * callbacks from the question views update the score and the pendingAnswer flag, and the page
 * indicator's event advances through showNextQuestion while that flag is set. Going past the last
 * question posts the score, the pass mark and the total on the default EventBus.
 */
package app.course.ui;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.custom.view.PageIndicatorQuizView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.modules.course.QuizActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;

import base.ActivityHolder;
import databinding.FragmentQuizBinding;
import quiz.QuizAnswerCallback;
import content.CodeInfoView;
import content.InfoView;
import events.QuizResultEvent;
import feedback.QuizErrorCallback;
import interaction.InteractionListener;
import interaction.InteractionView;
import listener.QuizEventListener;
import ui.listeners.NavigationClickListener;
import playback.PlaybackCompletionListener;
import questions.ChoiceView;
import questions.CodeOrderView;
import questions.FillBlankChoiceView;
import questions.FillBlankView;
import questions.MatchView;
import questions.OutputView;
import questions.TrueFalseView;

import org.greenrobot.eventbus.EventBus;

public class QuizFragment extends ActivityHolder
		implements QuizEventListener, InteractionListener,
		PageIndicatorQuizView.IndicatorEventListener {
	
	public FragmentQuizBinding binding;
	
	public MediaPlayer                              mediaPlayer;
	/**
	 * When true, correct answers add to correctCount and wrong ones keep pendingAnswer set. New
	 * question views receive this value through setQuiz.
	 */
	public boolean                                  quizMode                     = false;
	public boolean                                  pendingAnswer                = false;
	/**
	 * Stays -1 until the first question is shown. showNextQuestion raises it by one per call, and
	 * showCurrentQuestion uses it to index the list.
	 */
	public int                                      currentIndex                 = -1;
	/**
	 * The furthest index reached. It drives the indicator's progress text and highestPosition.
	 */
	public int                                      highestIndex                 = -1;
	public int                                      passingScore                 = 0;
	public int                                      correctCount                 = 0;
	public int                                      totalCount                   = 0;
	/**
	 * The elapsedRealtime of the last answer accepted by isRapidRepeat. At 0, the first answer
	 * passes once a second has run since boot.
	 */
	public long                                     lastActionTime               = 0;
	public String                                   language                     = null;
	public List<InteractionContentData> questions;
	
	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated without attaching to the container, since the fragment system adds the returned
		// root itself.
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_quiz, container, false);
		return binding.getRoot();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The player is stopped and released, and a new, unprepared one replaces it, so after a
		// pause the fragment holds a player with no data source.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		initMediaPlayer();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Cleared after release so that later null checks skip the released player.
		mediaPlayer = null;
	}
	
	@Override
	public void initToolbar() {
		binding.backButton.setImageResource(
				R.drawable.ic_back_light);
		binding.backButton.setOnClickListener(
				new NavigationClickListener(this, 2));
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initData() {
		binding.pageIndicator.setOnIndicatorEventListener(this);
		
		// Without arguments, nothing is parsed or shown.
		if (getArguments() != null) {
			language = getArguments().getString("language");
			// The list is rebuilt from the "questionList" string argument. If the result is null,
			// nothing is shown, quiz mode stays off and the indicator does not advance.
			questions = new Gson().fromJson(
					getArguments().getString("questionList"),
					new TypeToken<List<
							InteractionContentData>>() {
					}.getType()
			);
			if (questions != null) {
				pendingAnswer = true;
				quizMode = true;
				binding.pageIndicator.setClickable(false);
				
				// The pass mark, total and indicator length are set only while no question has
				// been shown; for example, 5 questions give ceil(3.5) = 4 to pass. A later
				// initData keeps these values but still advances one question.
				if (currentIndex == -1) {
					binding.pageIndicator.setLastIndex(
							questions.size() - 1);
					
					// 70% of the questions must be answered correctly to pass
					
					passingScore = (int) Math.ceil(
							questions.size() * 0.7);
					totalCount = questions.size();
				}
				showNextQuestion();
			}
		}
	}
	
	@Override
	public void onIndicatorEvent() {
		// Ignored until an answer has set pendingAnswer. It turns quiz mode on again before
		// advancing.
		if (pendingAnswer) {
			quizMode = true;
			showNextQuestion();
		}
	}
	
	@Override
	public void onCorrectAnswer(
			String response) {
		// An answer within one second of the last accepted one is dropped before any scoring.
		if (isRapidRepeat()) return;
		
		// Only answers given in quiz mode add to the score that showResult posts.
		if (quizMode) {
			correctCount++;
		}
		
		((QuizActivity) activity)
				.showFeedbackSheet(
						3,
						response, quizMode,
						new ShareClickListener(
								this,
								3));
		
		// An accepted correct answer lets the indicator move on in either mode.
		pendingAnswer = true;
	}
	
	@Override
	public void onWrongAnswer(
			String response) {
		if (isRapidRepeat()) return;
		
		((QuizActivity) activity).
				showFeedbackSheet(
						4,
						response, quizMode,
						new QuizAnswerCallback(this,
								3));
		
		// Outside quiz mode, pendingAnswer stays false after a wrong answer until a correct one
		// sets it.
		pendingAnswer = quizMode;
	}
	
	@Override
	public void onInfoEvent(String content) {
	}
	
	@Override
	public void onInfoAction(String content) {
	}
	
	@Override
	public void onHighlight(HighlightData data) {
	}
	
	public final void addInteractionView(
			InteractionView view) {
		// The fragment receives the view's answer callbacks, and the view learns whether the quiz
		// is scored.
		view.setInteractionEventListener(this);
		view.setQuiz(quizMode);
		// showCurrentQuestion empties the container before calling here, so this view becomes
		// child 0, which the exit animation later targets.
		binding.container.addView(view);
	}
	
	public final void initMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(
				new PlaybackCompletionListener(
						this, 1));
		// Playback starts as soon as preparation completes, with no separate start call.
		mediaPlayer.setOnPreparedListener(
				MediaPlayer::start);
		mediaPlayer.setOnErrorListener(
				MediaErrorListener.INSTANCE);
	}
	
	public final void showResult() {
		QuizResultEvent event =
				new QuizResultEvent(25);
		Bundle data = new Bundle();
		data.putInt("score", correctCount);
		data.putInt("passing", passingScore);
		data.putInt("total", totalCount);
		event.bundle = data;
		EventBus.getDefault().post(event);
	}
	
	public final void showCurrentQuestion() {
		// Cleared first, so the new view becomes the only child.
		binding.container.removeAllViews();
		
		if (questions != null &&
				questions.size() > 0) {
			// currentIndex must lie within the list here. showNextQuestion raises it before
			// calling in, either directly or through the animation listener.
			InteractionContentData
					questionData =
					questions.get(currentIndex);
			
			if (questionData != null) {
				// The type string is reduced to a code. Code 0 is an info screen, 1 to 7 are
				// question views, and 8 is a code info screen built from the question's own
				// fields. Any other code shows an error sheet.
				switch (com.airbnb.lottie.f0_2.c(
						android.support.v4.media.d_2.questionType(
								questionData.getType()))) {
					case 0:
						InfoView infoView = new InfoView(activity);
						infoView.setInfoEventListener(this);
						infoView.setComponentData(language,
								questionData.getComponentData());
						binding.container.addView(infoView);
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						addInteractionView(newQuestionView(activity, language, questionData));
						break;
					case 8:
						CodeInfoView codeInfoView = new CodeInfoView(activity);
						// The question's type, code, content and output are copied into a fresh
						// InfoContentData, the form CodeInfoView takes.
						InfoContentData infoContentData
								= new InfoContentData();
						infoContentData.setType(questionData.getType());
						infoContentData.setCode(questionData.getCode());
						infoContentData.setContent(questionData.getContent());
						infoContentData.setOutput(questionData.getOutput());
						codeInfoView.setLanguage(language);
						codeInfoView.setInfoData(language, infoContentData);
						binding.container.addView(codeInfoView);
						break;
					// Nothing is added to the container; the sheet is shown with a
					// QuizErrorCallback instead.
					default:
						((QuizActivity) activity).showFeedbackSheet(
								3,
								"text", quizMode,
								new QuizErrorCallback(this,
										4));
						break;
				}
			}
		}
	}
	
	/**
	 * The view of a question of a type from FIB to MCQREARRANGE (codes 2 to 8), or null for another
	 * type. Lessons show their screens' questions with it too.
	 */
	public static InteractionView newQuestionView(
			Activity activity, String language, InteractionContentData questionData) {
		switch (com.airbnb.lottie.f0_2.c(android.support.v4.media.d_2.questionType(questionData.getType()))) {
			case 1:
				// A fibType of "FILL" gives a typed blank, and any other value gives the choice
				// form.
				if (questionData.getFibType().equals("FILL")) {
					FillBlankView fillView = new FillBlankView(activity);
					fillView.setQuestion(language, questionData);
					return fillView;
				}
				FillBlankChoiceView fillChoiceView =
						new FillBlankChoiceView(activity);
				fillChoiceView.setQuestion(language, questionData);
				return fillChoiceView;
			case 2:
				ChoiceView view = new ChoiceView(activity);
				view.setLanguage(language);
				view.setQuestion(language, questionData);
				return view;
			case 3:
				MatchView matchView = new MatchView(activity);
				matchView.setLanguage(language);
				matchView.setQuestionData(questionData);
				return matchView;
			case 4:
				CodeOrderView codeOrderView = new CodeOrderView(activity);
				codeOrderView.setLanguage(language);
				codeOrderView.setQuestion(language, questionData);
				return codeOrderView;
			case 5:
			// Codes 5 and 6 both use TrueFalseView.
			case 6:
				TrueFalseView trueFalseView = new TrueFalseView(activity);
				trueFalseView.setLanguage(language);
				trueFalseView.setQuestion(language, questionData);
				return trueFalseView;
			case 7:
				OutputView outputView = new OutputView(activity);
				outputView.setLanguage(language);
				outputView.setQuestion(language, questionData);
				return outputView;
			default:
				// Codes outside 1 to 7 yield null. showCurrentQuestion calls here only for 1 to 7.
				return null;
		}
	}
	
	public final void showNextQuestion() {
		// Advances only while a later question exists. At the last one, for example index 4 of 5,
		// it shows the result instead.
		if (currentIndex <
				questions.size() - 1) {
			currentIndex++;
			if (currentIndex > highestIndex) {
				highestIndex = currentIndex;
			}
			
			// Move the page indicator to the new question
			
			PageIndicatorQuizView indicator = binding.pageIndicator;
			// The indicator moves only when its position differs, and highestPosition is updated
			// only at a newly reached index.
			if (indicator.currentPosition != currentIndex) {
				if (currentIndex >= highestIndex) {
					indicator.highestPosition = currentIndex;
				}
				// The text shows furthest reached over total, for example "3/5" at the third of
				// five questions.
				indicator.progressText.setText(String.format(
						Locale.getDefault(), "%s/%s",
						highestIndex + 1,
						indicator.lastIndex + 1));
				indicator.currentPosition = currentIndex;
				indicator.updateIndicator();
			}
			
			// A question already on screen leaves through a 500 ms exit animation, and
			// QuizAnimationListener then draws the next one. The first question appears at once.
			if (binding.container.getChildCount() > 0) {
				Animation animation =
						AnimationUtils.loadAnimation(activity,
								R.anim.exit);
				animation.setDuration(500);
				animation.setAnimationListener(
						new QuizAnimationListener(this));
				binding.container.getChildAt(0).startAnimation(animation);
			} else {
				showCurrentQuestion();
			}
		} else {
			showResult();
		}
	}
	
	public final boolean isRapidRepeat() {
		// Example: with an answer accepted at 5000 ms, a call at 5600 ms is rejected without
		// moving the mark, so a call at 6000 ms passes.
		if (SystemClock.elapsedRealtime() - lastActionTime < 1000L) {
			return true;
		}
		lastActionTime = SystemClock.elapsedRealtime();
		return false;
	}
}
