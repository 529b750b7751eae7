/*
 * Drives a loan agreement e-signature. The loan and user arrive as serializable intent extras, and
 * the setup tap starts a background "eSign" upload whose EsignOutput comes back to onSuccess. A
 * returned document ID hands the user to the signing flow, while a success code without an ID
 * marks the loan "Initiate Mandate" and stores it locally. On signing success, a second task
 * downloads the signed agreement.
 */
package com.lanvitro.customer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.lanvitro.customer.R;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.EsignOutput;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.uxcam.UXCam;

import java.util.concurrent.Executors;

public class eSignActivity extends SuperActivity
{
	private static final String TAG = eSignActivity.class.getName();
	private DBLoan loan;
	private DBUser user;
	/**
	 * Non-cancelable dialog shown while the upload task runs; onSuccess and onFailure dismiss it.
	 */
	private ProgressDialog progressDialog;
	private RelativeLayout setupEsignLayout;
	private RelativeLayout chatLayout;
	private LinearLayout nextArrowLayout;
	private RelativeLayout hurrayLayout;
	private Toolbar toolbar;
	
	private void loadIntentData()
	{
		// Either extra may be absent, leaving loan or user null; later steps check both before
		// use.
		if(getIntent() != null)
		{
			if(getIntent().getSerializableExtra("DB_LOAN") != null)
			{
				loan = (DBLoan) getIntent().getSerializableExtra("DB_LOAN");
			}
			if(getIntent().getSerializableExtra("DB_USER") != null)
			{
				user = (DBUser) getIntent().getSerializableExtra("DB_USER");
			}
		}
		NiraLog.d(TAG, loan + "\n" + user);
	}
	
	private void hideKeyboard()
	{
		CommonUtility.hideSoftKeyboard(getWindow().getDecorView(), this);
	}
	
	private void initViews()
	{
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		hurrayLayout = findViewById(R.id.linear_hurray);
		setupEsignLayout = findViewById(R.id.relative_setup_esign);
		chatLayout = findViewById(R.id.relative_esign_chat);
		nextArrowLayout = findViewById(R.id.image_next_arrow);
		
		((TextView)findViewById(R.id.hurrayActionText)).setText(R.string.next);
		((TextView)findViewById(R.id.text_message_hurray)).setText(getString(R.string.esign_success));
	}
	
	private void setListeners()
	{
		// The dialog goes up before the task starts; if the upload cannot start, uploadDocument
		// reports through onFailure, which dismisses it again.
		setupEsignLayout.setOnClickListener(v->
		{
			showProgressDialog();
			uploadDocument();
		});
		
		nextArrowLayout.setOnClickListener(v->
		{
			try
			{
				finish();
			}
			catch(Exception e)
			{
				NiraLog.printStackTrace(e);
			}
		});
		
		chatLayout.setOnClickListener(v->
		{
			// The WhatsApp query dialog needs the user's mobile number and the loan's NBFC type,
			// so the tap is ignored until both extras are loaded.
			if(loan != null && user != null)
			{
				DialogUtility.sendWhatsappQueryDialog(this, user.getMobileNo(), CommonUtility.getNiraDisbursalContactNumber(loan.getNbfcType()));
			}
		});
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_esign);
		loadIntentData();
		initViews();
		setListeners();
	}
	
	public void onFailure(String failure)
	{
		try
		{
			// Dismisses only when showing and not finishing; the catch below absorbs the
			// window-state exceptions that dismiss or the toast can throw.
			if(progressDialog != null && progressDialog.isShowing() && !isFinishing())
			{
				progressDialog.dismiss();
			}
			// A null or invalid message falls back to the generic something-went-wrong text; for
			// example, uploadDocument passes null when no loan was loaded.
			CommonUtility.showToast(this, !CommonUtility.isValidString(failure) ? getString(R.string.something_went_wrong) : failure);
		}
		catch(IllegalArgumentException | IllegalStateException exception)
		{
			NiraLog.printStackTraceDev(exception);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
			{
				finish();
				return true;
			}
			default:
			{
				return super.onOptionsItemSelected(item);
			}
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		NiraFirebase.shared.setCurrentScreenName(this, "esign", null);
		
	}
	
	public void onSigningFailure(String documentId, int statusCode, String errorMsg)
	{
		UXCam.resumeScreenRecording();
		// The status code is appended to the event name, so code 401 logs
		// TORVENOR_ESIGN_FAILED401.
		NiraFirebase.shared.logEvent("TORVENOR_ESIGN_FAILED" + statusCode);
		NiraLog.d(TAG, "torvenor response " + errorMsg);
	}
	
	public void onSigningSuccess(String documentId)
	{
		UXCam.resumeScreenRecording();
		try
		{
			NiraLog.d("DOCUMENT_ID ==> ", documentId);
			NiraFirebase.shared.logEvent("TORVENOR_ESIGN_SUCCESS");
			// The success banner is shown before the connection check, so it appears even when the
			// download task cannot start.
			hurrayLayout.setVisibility(View.VISIBLE);
			if(CommonUtility.checkDataConnection(this) && loan != null)
			{
				// A second eSign task, this time carrying the signed document ID together with the
				// loan ID.
				new BackgroundTask(this, "eSign", new EsignInput("Download Loan Agreement", documentId, loan.getLoanID())).executeOnExecutor(Executors.newCachedThreadPool());
			}
			else
			{
				CommonUtility.showToast(this, getString(R.string.no_internet));
			}
		}
		catch(Exception e)
		{
			NiraLog.printStackTrace(e);
		}
	}
	
	public void onSuccess(Object object)
	{
		try
		{
			// Results that arrive after the screen began closing are dropped without touching
			// views.
			if(isFinishing()) return;
			
			if(progressDialog != null && progressDialog.isShowing() && !isFinishing())
			{
				progressDialog.dismiss();
			}
			
			if(object instanceof EsignOutput)
			{
				EsignOutput esignOutput = (EsignOutput) object;
				
				// A document ID takes precedence over the status code; it starts the external
				// signing step, which also needs the user's personal email.
				if(CommonUtility.isValidString(esignOutput.getDocumentID()) && user != null)
				{
					CommonUtility.navigateToTorvenor(this, esignOutput.getDocumentID(), user.getPersonalEmailID());
					NiraFirebase.shared.logEvent("TORVENOR_ESIGN_INITIATED");
				}
				else if(esignOutput.getStatus().getResCode() == Constants.SUCCESS_CODE)
				{
					Crashlytics.log(esignOutput.toString());
					Crashlytics.log("TORVENOR USER INPUT : DBUSER ==> " + user + " DBLOAN ==> " + loan);
					
					try
					{
						if(loan != null)
						{
							// Advances the locally cached loan to the next stage; failures while
							// storing are only logged.
							loan.setLoanStatus("Initiate Mandate");
							BackgroundTaskUtility.storeDataLocally("loan", loan);
						}
					}
					catch(Exception exception)
					{
						NiraLog.printStackTrace(exception);
					}
				}
				else
				{
					// Neither an ID nor a success code, so the generic failure toast is shown.
					onFailure(null);
				}
			}
		}
		catch(IllegalArgumentException | IllegalStateException exception)
		{
			NiraLog.printStackTraceDev(exception);
		}
	}
	
	public void showProgressDialog()
	{
		hideKeyboard();
		progressDialog.setMessage(getString(R.string.please_wait));
		// Showing is skipped on a finishing activity, where a dialog window cannot be attached.
		if(!isFinishing())
		{
			progressDialog.show();
		}
	}
	
	private void uploadDocument()
	{
		// With a loan loaded but no connection, the no-internet toast appears; with no loan, the
		// generic error appears whatever the connection.
		if(CommonUtility.checkDataConnection(this) && loan != null)
		{
			new BackgroundTask(this, "eSign", new EsignInput("Upload", loan.getLoanID())).executeOnExecutor(Executors.newCachedThreadPool());
		}
		else
		{
			onFailure(loan == null ? null : getString(R.string.no_internet));
		}
	}
}
