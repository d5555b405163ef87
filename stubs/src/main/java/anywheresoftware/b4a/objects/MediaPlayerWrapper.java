// Stand-in for the runtime's MediaPlayerWrapper: an android.media.MediaPlayer; its completion
// raises eventName_complete.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize2(final BA ba, String eventName) {
		mp = new MediaPlayer();
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, event));
	}

	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		mp.pause();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public void setPosition(int ms) {
		mp.seekTo(ms);
	}

	public void SetVolume(float left, float right) {
		mp.setVolume(left, right);
	}

	public void Release() {
		mp.release();
	}
}
