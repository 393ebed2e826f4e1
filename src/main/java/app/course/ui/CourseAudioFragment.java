package app.course.ui;

import ab.java.programming.R;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import base.ActivityHolder;

/**
 * Plays one audio clip of a course (arguments "audio": its url or file path, "title"): the title
 * and a play button. A tap plays the clip or, while it plays, stops it; when it ends the button
 * offers to play it again.
 */
public class CourseAudioFragment extends ActivityHolder {

    public TextView tvTitle;
    public Button btnPlay;
    public MediaPlayer mediaPlayer;

    public static CourseAudioFragment newInstance(String audio, String title) {
        CourseAudioFragment fragment = new CourseAudioFragment();
        Bundle args = new Bundle();
        args.putString("audio", audio);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_audio, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnPlay = view.findViewById(R.id.btnPlay);
        return view;
    }

    @Override
    public void initViews() {
        btnPlay.setOnClickListener(new ClickListener(this, 0));
        tvTitle.setText(getArguments() != null ? getArguments().getString("title") : null);
    }

    /** The play button: starts the clip, or stops it while it plays. */
    public void handleClick() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            onAudioComplete();
            return;
        }
        String audio = getArguments() != null ? getArguments().getString("audio") : null;
        if (TextUtils.isEmpty(audio)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 0));
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener(MediaErrorListener.INSTANCE);
        try {
            mediaPlayer.setDataSource(audio);
            mediaPlayer.prepareAsync();
            btnPlay.setText("Stop");
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            onAudioComplete();
            Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The clip ended or was stopped (its player is released): the button offers it again. */
    public void onAudioComplete() {
        mediaPlayer = null;
        if (btnPlay != null) {
            btnPlay.setText("Play");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            onAudioComplete();
        }
    }
}
