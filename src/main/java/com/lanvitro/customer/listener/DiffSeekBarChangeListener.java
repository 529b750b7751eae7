/*
 * Gives vibration and sound feedback while the user drags the amount or tenor seek bar, and passes
 * every progress change on to a registered state listener. onStartTrackingTouch sets a tracking
 * flag for the touched bar. onProgressChanged plays feedback only while that flag is set, and
 * onStopTrackingTouch plays one final cue before clearing the flag. As a result, progress changes
 * made outside a drag produce no vibration or sound. setStateUpdateListener must be called before
 * any bar's progress changes.
 */
package com.lanvitro.customer.listener;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.lanvitro.customer.R;

public class DiffSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	private final Vibrator vibrator;
	private final AudioManager audioManager;
	private final MediaPlayer mediaPlayer;
	private OnStateUpdateListener stateUpdateListener;
	private boolean tenorTracking;
	private boolean amountTracking;

	public DiffSeekBarChangeListener(Activity activity) {
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// A single player instance, loaded once with the coin sound, is reused for every coin cue
		// on both bars.
		mediaPlayer = MediaPlayer.create(activity, R.raw.coin_drop);
	}

	/**
	 * Each cue is a 30 ms vibration plus the coin sound, and it fires only while the amount bar is
	 * being dragged and both system services were obtained.
	 */
	private void playAmountCoinFeedback() {
		if (vibrator != null && audioManager != null && amountTracking) {
			vibrator.vibrate(30);
			mediaPlayer.start();
		}
	}

	private void playTenorClickFeedback() {
		if (vibrator != null && audioManager != null && tenorTracking) {
			vibrator.vibrate(30);
			audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1);
		}
	}

	/**
	 * The state listener is called first, for every change, whether it comes from the user or from
	 * code. It is called without a null check, so it must already be set.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		stateUpdateListener.onStateChanged(seekBar, progress);
		switch (seekBar.getId()) {
			case R.id.amountSeekBar:
				// With a max of 50, coins fire at 0, 7, 14, 21, 28, 35, 42, 49 and 50. The max
				// check adds stops that are not multiples of 7.
				if (progress == 0 || progress == seekBar.getMax() || progress % 7 == 0) {
					playAmountCoinFeedback();
				}
				break;
			case R.id.tenorSeekBar:
				// At tenor 0 the coin sound plays instead of the click; every other tenor step
				// clicks.
				if (progress == 0) {
					if (vibrator != null && audioManager != null && tenorTracking) {
						vibrator.vibrate(30);
						mediaPlayer.start();
					}
				} else {
					playTenorClickFeedback();
				}
				break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
			case R.id.amountSeekBar:
				amountTracking = true;
				break;
			// Any bar other than the amount bar is treated as the tenor bar here and in
			// onStopTrackingTouch.
			default:
				tenorTracking = true;
				break;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
			case R.id.amountSeekBar:
				// The cue must play before the flag is cleared, because the feedback method stays
				// silent once the flag is false.
				playAmountCoinFeedback();
				amountTracking = false;
				break;
			default:
				playTenorClickFeedback();
				tenorTracking = false;
				break;
		}
	}

	public void setStateUpdateListener(OnStateUpdateListener stateUpdateListener) {
		this.stateUpdateListener = stateUpdateListener;
	}

	public interface OnStateUpdateListener {
		void onStateChanged(SeekBar seekBar, int progress);
	}
}
