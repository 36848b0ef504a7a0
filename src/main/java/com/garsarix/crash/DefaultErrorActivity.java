/*
 * Shows the crash screen that the CustomActivityOnCrash library opens after an uncaught exception.
 * onCreate reads the CaocConfig from the launching intent and uses it to set up the screen. The
 * config decides whether the main button restarts or closes the app, whether a details dialog with
 * a copy action is offered, and which image is shown. The error text is read again from the same
 * intent when the dialog opens and when copying.
 */
package com.garsarix.crash;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.garsarix.base.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// AppCompatActivity needs an AppCompat theme. A theme without windowActionBar is taken as
		// non-AppCompat and is replaced before setContentView inflates the layout.
		TypedArray ta = obtainStyledAttributes(R.styleable.AppCompatTheme);
		if (!ta.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
			setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
		}
		// The TypedArray must be recycled once the check is done.
		ta.recycle();

		setContentView(R.layout.customactivityoncrash_default_error_activity);

		Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);
		final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
		// Restart needs both the flag and a target activity. Otherwise the button keeps its layout
		// text and closes the app instead.
		if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
			restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
			restartButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
					}
				}
			);
		} else {
			restartButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
					}
				}
			);
		}

		Button moreInfoButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
		// When details are off, the button is hidden rather than left without a listener.
		if (config.isShowErrorDetails()) {
			moreInfoButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// We retrieve all the error data and show it
						AlertDialog dialog = new AlertDialog.Builder(DefaultErrorActivity.this)
							.setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
							.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()))
							.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
							.setNeutralButton(
									R.string.customactivityoncrash_error_activity_error_details_copy, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										copyErrorToClipboard();
										Toast.makeText(DefaultErrorActivity.this, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
									}
								}
							)
							.show();
						// The message view exists only after show(), so the text size can be
						// changed only at this point. getDimension returns pixels, which is why
						// the unit is COMPLEX_UNIT_PX.
						TextView textView = (TextView) dialog.findViewById(android.R.id.message);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
					}
				}
			);
		} else {
			moreInfoButton.setVisibility(View.GONE);
		}

		Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
		ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);
		// A null drawable id leaves the image the layout already sets.
		if (defaultErrorActivityDrawableId != null) {
			errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), defaultErrorActivityDrawableId, getTheme()));
		}
	}
	/**
	 * Copies the error log to the clipboard.
	 */
	private void copyErrorToClipboard() {
		// Rebuilds the text from the intent, so the copy matches what the dialog showed.
		String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent());
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(
			getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
			errorInformation);
		clipboard.setPrimaryClip(clip);
	}
}
