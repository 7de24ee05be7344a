/*
 * Attaches a MediaController to the VideoView so the user gets play, pause and seek controls, then
 * starts playback of the given path at once.
 */
package malayalam.video.status.developerps.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import malayalam.video.status.developerps.R;

/**
 * Plays one downloaded video file, named by the extra "videoFilePath", with media controls.
 */
public class PlayMyVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_my_video);

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoFilePath"));
        videoView.start();
    }
}
