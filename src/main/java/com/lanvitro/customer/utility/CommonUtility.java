/*
 * Static helpers for an Android lending app, grouped by task: date and number formatting, input
 * checks, flags in one shared preferences file, local table cleanup, AWS Cognito credentials and
 * Lambda clients, background sync, file handling and service scheduling. Most helpers read or
 * write the NIRA_PREF file through getSharedPref. Several read server-supplied settings through
 * getConfigData and fall back to built-in defaults when a setting is missing or blank. Network and
 * database work is handed to BackgroundTask instances, new threads or Rx schedulers, so that work
 * may still be running when these methods return. Logout runs in a fixed order: clear credentials
 * and third-party identities, open the login screen, then wipe tables and preferences.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.bumptech.glide.Glide;
import com.torvenor.in.esign2sdk.Torvenor;
import com.torvenor.in.esign2sdk.TorvenorConfig;
import com.torvenor.in.esign2sdk.TorvenorEnvironment;
import com.torvenor.in.esign2sdk.TorvenorServiceMode;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.lanvitro.customer.BuildConfig;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SuperActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBLoanStatus;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.fragments.BankStatementFragment;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.KYCFragmentNew;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.interfaces.LambdaInterface;
import com.lanvitro.customer.model.EmailInput;
import com.lanvitro.customer.model.FetchRefInput;
import com.lanvitro.customer.model.LinkInput;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.model.UserDeviceInfo;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBConfiguration;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.services.LatePaymentNotificationService;
import com.lanvitro.customer.services.LocationService;
import com.lanvitro.customer.services.LocationServiceAPIBelow19;
import com.lanvitro.customer.services.ReadUserPhoneDetailsService;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.uxcam.UXCam;

import io.branch.referral.Branch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Pattern;

import org.apache.poi.util.IOUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CommonUtility {

	static final String TAG = "com.lanvitro.customer.utility.CommonUtility";

	/**
	 * Tells whether more than ttl milliseconds have passed since the epoch-millisecond text saved
	 * under key by setTTLForPINCode, setTTLForFetchReferenceData or setTTLForPhoneDetails. A
	 * missing key counts from zero, so it reads as expired. An unparsable value returns true
	 * through the catch, and a null context returns false. Example: saved 1,000,000, now 1,090,000
	 * and ttl 60,000 give a difference of 90,000, so the result is true.
	 */
	public static boolean TTLCompleteCheck(String key, long ttl, Context currentContext) {

		try {

			if (currentContext != null) {

				long diffInMillis, currentTime;
				long ttlLastTime = 0;

				// Opens the same NIRA_PREF file that getSharedPref returns, so this check reads
				// the keys that the TTL setters below write.
				SharedPreferences pref = currentContext.getSharedPreferences("NIRA_PREF", Context.MODE_PRIVATE);
				String lastDate = pref.getString(key, null);
				if (lastDate != null) {
					ttlLastTime = Long.parseLong(lastDate);
				}

				currentTime = System.currentTimeMillis();
				diffInMillis = currentTime - ttlLastTime;

				return diffInMillis > ttl;
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return true;
		}


		return false;
	}

	/**
	 * Reads the stored user from the repository on the calling thread and yields null when no user
	 * row exists.
	 */
	static String getCognitoUserId() {
		DBUser dbUser = NiraApplication.getInstance().getNiraRepository().getUser();
		return dbUser != null ? dbUser.getCognitoUserID() : null;
	}

	/**
	 * Sets the analytics user properties that the profile screens set one by one, from a stored
	 * user. Values that are not filled in are left out.
	 */
	public static void uploadFirebaseUserProperties(DBUser dbUser) {
		if (dbUser == null) {
			return;
		}
		// Gender and nationality are upper-cased with Locale.US, so the analytics values do not
		// change with the device locale.
		if (isValidString(dbUser.getGender()))
			NiraFirebase.shared.setUserProperty("GENDER", dbUser.getGender().toUpperCase(Locale.US));
		if (isValidString(dbUser.getMaritalStatus()))
			NiraFirebase.shared.setUserProperty("MARIATAL_SATUS", dbUser.getMaritalStatus());
		if (isValidString(dbUser.getEmploymentType()))
			NiraFirebase.shared.setUserProperty("EMPLOYEMNT_TYPE", dbUser.getEmploymentType());
		if (isValidString(dbUser.getNationality()))
			NiraFirebase.shared.setUserProperty("NATIONALITY", dbUser.getNationality().toUpperCase(Locale.US));
	}

	/**
	 * Turns an annual rate given as a fraction into the equivalent compound monthly rate, returned
	 * as a percent: ((1 + annual)^(1/12) - 1) * 100, computed through exp and log. Example: 0.12
	 * gives p = 1.12. Then ln 1.12 / 12 is about 0.009444, and exp of that minus one is about
	 * 0.009489, so the result is about 0.949.
	 */
	public static double calculateMonthlyInterest(double annualInterest) {
		double p = 1 + annualInterest;
		double m = (Math.exp((Math.log(p) / 12d)) - 1) * 100;
		NiraLog.d("INTEREST_RATE ", m + "");
		return m;
	}

	/**
	 * Returns whole days from today at midnight to the date one calendar month before
	 * dateOfPayment, also at midnight. A null date gives 0. The result is negative once that point
	 * has passed, and the integer division truncates toward zero. Example: seen on the 5th, a
	 * payment due on the 20th of next month gives the 20th of this month, so 15.
	 */
	public static long calculateNoOfDifferenceDate(Date dateOfPayment) {

		if (dateOfPayment == null) {
			return 0;
		}

		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);

		Calendar monthBeforePayment = Calendar.getInstance();
		monthBeforePayment.setTime(dateOfPayment);
		monthBeforePayment.add(Calendar.MONTH, -1);
		monthBeforePayment.set(Calendar.HOUR_OF_DAY, 0);
		monthBeforePayment.set(Calendar.MINUTE, 0);
		monthBeforePayment.set(Calendar.SECOND, 0);
		long diff = monthBeforePayment.getTime().getTime() - today.getTime().getTime();
		diff = diff / 1000 / 60 / 60 / 24;

		NiraLog.e("DateDiff 1", monthBeforePayment.getTime() + " :: " + today.getTime() + " :: " + diff);

		return diff;
	}

	/**
	 * Throttles location pings by the stored ping count. Under 12 pings any day is allowed. From
	 * 12 to 35 only Tuesday, Thursday and Sunday are allowed, and from 36 upward only Monday.
	 * Example: a count of 20 returns true on a Thursday and false on a Monday.
	 */
	public static boolean canPingGeoLocation() {
		long count = SharedPrefUtil.getLocationPingCount();
		if (count < 12) {
			return true;
		}
		DateTime dateTime = new DateTime();
		NiraLog.d(TAG, " dateTime.getHourOfDay() " + dateTime.getHourOfDay());
		NiraLog.d(TAG, " dateTime.getDayOfWeek() " + dateTime.getDayOfWeek());

		// Joda's getDayOfWeek uses ISO numbering, Monday 1 to Sunday 7, which matches the
		// DateTimeConstants values compared below.
		int weekDay = dateTime.getDayOfWeek();

		if (count < 36) {
			return weekDay == DateTimeConstants.TUESDAY || weekDay == DateTimeConstants.THURSDAY || weekDay ==
					DateTimeConstants.SUNDAY;
		} else if (weekDay == DateTimeConstants.MONDAY) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when the active network is connected or connecting. A null context, no
	 * ConnectivityManager, no active network or any exception gives false. It does not test
	 * whether any server can actually be reached.
	 */
	public static boolean checkDataConnection(Context context) {

		boolean didUserHaveInternet = false;

		try {
			if (context != null) {
				NetworkInfo activeNetwork;
				ConnectivityManager connMgr = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connMgr != null) {
					activeNetwork = connMgr.getActiveNetworkInfo();

					if (activeNetwork != null) {
						if (activeNetwork.isConnectedOrConnecting()) {
							didUserHaveInternet = true;
						}
					}

				}
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}


		return didUserHaveInternet;
	}

	/**
	 * Runs the same check as checkDataConnection and also shows a long no_internet toast through
	 * showToast when offline. The caller still gets the boolean and decides whether to stop.
	 */
	public static boolean checkDataConnectionAndShowError(Context currentContext) {

		boolean isValid = checkDataConnection(currentContext);
		if (!isValid) {
			showToast(currentContext, currentContext.getString(R.string.no_internet));
		}
		return isValid;
	}

	/**
	 * Wipes local user state. It first starts the background table wipe in clearTableData, then
	 * removes the session, token, referral, TTL and onboarding keys from NIRA_PREF. Some keys
	 * written elsewhere in this class are not in this list and survive, such as CibilScore,
	 * facebookAccessToken, isSameAsAadhaarAddress, NBFC, FEDERAL_APPROVAL_BREACH and the
	 * configuration and reference last-updated dates.
	 */
	public static void clearData(Context currentContext) {

		clearTableData();
		try {
			SharedPreferences sharedPref = getSharedPref(currentContext);

			SharedPreferences.Editor editor = sharedPref.edit();
			editor.remove("refreshToken");
			editor.remove("refreshTokenGeneratedTime");
			editor.remove("idToken");
			editor.remove("userIdSignUp");
			editor.remove("pin");

			editor.remove("deviceToken");
			editor.remove("aadhaar");

			editor.remove("PreApproval");
			editor.remove("readPhoneDetails");
			editor.remove("fetchRefData");
			editor.remove("fetchPinCode");
			// Removing the organization and institution dates makes their getters return the
			// built-in default again, so the next sync requests those tables from that default
			// date.
			editor.remove("organization_last_updated_date");
			editor.remove("institution_last_updated_date");

			editor.remove("channel");
			editor.remove("campaign");
			editor.remove("channel_remarks");
			editor.remove("channel_ttl");
			editor.remove("partnerCode");
			editor.remove("referralCode");

			editor.remove("ref_amount_pref");
			editor.remove("payNowLink");
			editor.remove("refer_others");
			editor.remove("pin_matched_with_bank_s");
			editor.remove("refIsDownloaded");
			editor.remove("tenurePref");
			editor.remove("loanAmountPref");
			editor.remove("ZeroPctloanAmountPref");

			editor.remove("ref_amount_pref");

			editor.remove("isManualMandate");
			editor.remove("LoanAdapter");
			editor.remove("isAccountInfoSaved");

			// Removing UUID_AS_DEVICE_ID makes the next getUUID call generate and store a fresh
			// device id.
			editor.remove("UUID_AS_DEVICE_ID");
			editor.remove("USER_EXPERIENCE");
			editor.remove("BANK_STATEMENT_UPDATED_DATE");
			editor.remove("PAN_UPDATED_DATE");

			editor.remove("DID_USER_ANSWER_LOW_CREDIT_Q");

			editor.remove("DID_USER_DOWNLOAD_MANDATE");

			editor.remove("LOAN_NACH");
			editor.remove("SAMPLE_NACH");

			editor.remove("salary_warning_shown");

			// apply updates the in-memory preferences at once and writes to disk asynchronously,
			// so readers in this process see the removals immediately.
			editor.apply();
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

	}

	/**
	 * Deletes every table listed below on a new thread and returns at once, so callers cannot
	 * assume the tables are empty on return. All deletes share one try block, so an exception in
	 * one delete skips every delete after it in this list.
	 */
	public static void clearTableData() {

		new Thread(() -> {
			try {
				NiraRepository niraRepository = NiraApplication.getInstance().getNiraRepository();
				niraRepository.paymentHistoryDeleteAll();
				niraRepository.userDeleteAll();
				niraRepository.outstandingDueDeleteAll();
				niraRepository.paymentDueDeleteAll();
				niraRepository.nbfcMappingDeleteAll();
				niraRepository.userReferralDeleteAll();
				niraRepository.notificationDeleteAll();
				niraRepository.bankDeleteAll();
				niraRepository.photoDeleteAll();
				niraRepository.salaryDeleteAll();
				niraRepository.workFlowStateDeleteAll();
				niraRepository.workFlowDeleteAll();
				niraRepository.documentDeleteAll();
				niraRepository.bureauDeleteAll();
				niraRepository.creditLineDeleteAll();
				niraRepository.loanDeleteAll();
				niraRepository.vendorDeleteAll();
				niraRepository.addressDeleteAll();

			} catch (Exception e) {
				NiraLog.printStackTrace(e);
			}
		}).start();

	}

	/**
	 * Parses a yyyy-MM-dd'T'HH:mm:ss string, shifts it back by one hour and formats it as dd-MM-yyyy HH:mm:ss
	 * in IST
	 * @param createdAtString
	 * @return the formatted date, or an empty string if it could not be parsed
	 */
	public static String convertDateStringToIST(String createdAtString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		outputFormat.setTimeZone(TimeZone.getTimeZone("IST"));
		try {
			long time = sdf.parse(createdAtString).getTime();
			// Only ParseException is handled here; any other failure, such as a null input,
			// reaches the caller.
			final long millisInOneHour = 3600 * 1000;
			time = time - millisInOneHour;
			return outputFormat.format(new Date(time));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * To convert given date to string in given format
	 *
	 * @param date
	 * @param format format style for example: "yyyy-MM-dd'T'HH:mm:ss" (here 'T' can be any char that is used for to
	 *               maintain the string format)
	 * @return the formatted date, or null on failure
	 */
	public static String convertDateToString(Date date, String format) {
		// Uses the device's default locale, so month and day names in the pattern follow it. A
		// null date or an invalid pattern is caught and gives null.
		try {
			DateFormat dateFormat = new SimpleDateFormat(format);
			return dateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies the stream into a file of that name in the Nira folder on external storage, replacing
	 * any existing file. The input stream is closed in every case, so the caller gives up
	 * ownership of it. The File is returned even when the copy failed, so it may be empty or
	 * partial.
	 */
	public static File convertInputStreamToFile(InputStream inputStream, String fileName) {
		FileOutputStream outputStream = null;
		File file = null;
		try {
			File nraFolder = getNIRAFolder();
			file = new File(nraFolder, fileName);

			if (file.exists()) {
				boolean isDeleted = file.delete();
				NiraLog.d(TAG, "nira folder " + isDeleted);
			}
			outputStream = new FileOutputStream(file);

			IOUtils.copy(inputStream, outputStream);

		} catch (IOException io) {
			NiraLog.printStackTraceDev(io);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					NiraLog.printStackTrace(e);
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e) {
					NiraLog.printStackTrace(e);
				}
			}
		}
		return file;
	}

	/**
	 * Returns only the day of month of a yyyy-MM-dd string; a string ending in -07 gives 7. Any
	 * failure, including null, returns 10. SimpleDateFormat is lenient by default, so an
	 * out-of-range day rolls into the next month instead of failing.
	 */
	public static int convertStringToDate(String dateString) {

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			Date date = sdf.parse(dateString);
			return date.getDate();
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return 10;
		}
	}

	/**
	 * Parses a yyyy-MM-dd string into a Joda LocalDate, returning null for null or malformed
	 * input.
	 */
	public static LocalDate convertStringToLocalDate(String ldobDate) {

		try {
			DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
			LocalDate date = new LocalDate();
			date = LocalDate.parse(ldobDate, formatter);
			NiraLog.e("LDate", date + "");
			return date;
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return null;
		}
	}

	// Copies a file into the app cache directory
	public static void copyFile(Context context, File sourceFile, String s3ObjectKey) {

		NiraLog.d("COPYING FILES FROM LOCAL STORAGE TO CACHE START ", getTime());
		try {

			if (!sourceFile.exists()) {
				return;
			}

			File cacheFolder = context.getCacheDir();

			// The object key becomes a file name under the cache directory, and an existing cache
			// file with that name is deleted first. A missing source returns before anything is
			// copied.
			File cacheFile = new File(cacheFolder, s3ObjectKey);

			if (cacheFile.exists()) {
				boolean isDeleted = cacheFile.delete();
				NiraLog.d(TAG, "file delete" + isDeleted);
			}

			FileInputStream fileInputStream = new FileInputStream(sourceFile);
			FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);

			int len;
			byte[] buf = new byte[1024];
			while (((len = fileInputStream.read(buf)) > 0)) {
				fileOutputStream.write(buf, 0, len);
			}

			fileInputStream.close();
			fileOutputStream.close();
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		NiraLog.d("COPYING FILES FROM LOCAL STORAGE TO CACHE END ", getTime());

	}

	/**
	 * Shared AWS client settings: up to three retries after an error, a 30-second connect timeout
	 * and a 50-second socket timeout. The result is null only if construction itself throws.
	 */
	private static ClientConfiguration createClientConfiguration() {
		ClientConfiguration cc = null;
		try {
			cc = new ClientConfiguration();
			cc.setMaxErrorRetry(3);
			cc.setConnectionTimeout(30000);
			cc.setSocketTimeout(50000);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return cc;
	}

	/**
	 * Deletes the direct children of the named folder under external storage, then the folder
	 * itself. File.delete fails on a non-empty subdirectory, and in that case the folder also
	 * stays. Each result is only logged.
	 */
	public static void deleteUserProfilePicFolder(String folderName) {
		try {

			String path = Environment.getExternalStorageDirectory() + "/" + folderName;
			File dir = new File(path);
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (String aChildren : children) {
					File file = new File(dir, aChildren);
					boolean isDeleted = file.delete();
					NiraLog.d(TAG, "profile_pic delete " + isDeleted);
				}
			}

			boolean isDeleted = dir.delete();
			NiraLog.d(TAG, "profile_pic delete " + isDeleted);

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

	}

	/**
	 * Counts in-principle as done when its workflow status is "Completed", ignoring case. Failing
	 * that, it is done when the stored user has a non-zero getCibilScore value. A null user with
	 * no completed state gives false.
	 */
	public static boolean didUserCompleteInInPrinciple(DBUser user, DBWorkFlowState inPrincipleStatus) {

		if (inPrincipleStatus != null) {
			if ("Completed".equalsIgnoreCase(inPrincipleStatus.getWorkFlowStatus())) {
				return true;
			}
		}

		if (user == null) {
			return false;
		} else {
			return user.getCibilScore() != 0;
		}
	}

	/**
	 * Returns the default until saveCollegeLastUpdatedDate writes a value. clearData removes the
	 * key, so after logout the default comes back.
	 */
	private static String getInstitutionLastUpdatedDate() {
		return getSharedPref(NiraApplication.getInstance())
				.getString("institution_last_updated_date", "2000-04-28");
	}

	/**
	 * Returns the default until saveComapanyLastUpdatedDate writes a value. clearData removes this
	 * key as well.
	 */
	private static String getOrganizationLastUpdatedDate() {
		return getSharedPref(NiraApplication.getInstance())
				.getString("organization_last_updated_date", "2000-04-28");
	}

	/**
	 * Returns the first loan whose status is none of Open, Closed, Rejected or Draft, compared
	 * ignoring case. A null or empty list, or no match, gives null. List order decides which loan
	 * wins. getPendingLoanFromLocalDB applies the same rule.
	 */
	public static DBLoan fetchActionPendingLoans(List<DBLoan> loans) {
		DBLoan pendingLoan = null;
		if (loans != null && !loans.isEmpty()) {

			for (DBLoan loan : loans) {
				if (loan.getLoanStatus().equalsIgnoreCase("Open") || loan.getLoanStatus().equalsIgnoreCase
						("Closed") || loan.getLoanStatus().equalsIgnoreCase("Rejected") || loan
						.getLoanStatus().equalsIgnoreCase("Draft")) {
					//Loans in any of the above states are not pending
				} else {
					pendingLoan = loan;
					break;
				}
			}
		}

		return pendingLoan;

	}

	/**
	 * Returns the first document whose type equals documentType, ignoring case. A null list, or a
	 * null type met before any match, throws inside the loop; the catch then returns null.
	 */
	public static DBDocument fetchDocument(ArrayList<DBDocument> dbDocuments, String documentType) {
		DBDocument match = null;
		try {
			for (DBDocument document : dbDocuments) {
				if (document.getDocumentType().equalsIgnoreCase(documentType)) {
					match = document;
					break;
				}
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return match;
	}

	/**
	 * When online, starts a downloadFileFromS3 BackgroundTask on the shared AsyncTask pool and
	 * hands it the progress dialog. Offline, it only shows the no_internet toast.
	 */
	public static void fetchFileFromS3(Context currentContext, String s3ObjectKey, String bucketName, ProgressDialog
			progressDialog) {
		//Fetch the file from S3 bucket
		if (checkDataConnection(currentContext)) {
			BackgroundTask backgroundTask = new BackgroundTask(currentContext, s3ObjectKey, bucketName,
					"downloadFileFromS3", progressDialog);
			backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			showToast(currentContext, currentContext.getResources().getString(R.string.no_internet));
		}
	}

	/**
	 * Splits the KEY_INVALID_WORK_EMAIL_DOMAINS setting on commas without trimming, so "a.com,
	 * b.com" yields "a.com" and " b.com". A missing or blank setting gives an empty list.
	 */
	public static ArrayList<String> fetchInvalidDomains() {
		//Get the array list of invalid domains
		String getInvalidDomainsFromConfig = getConfigData("KEY_INVALID_WORK_EMAIL_DOMAINS");
		String[] invalidDomains = {};

		if (CommonUtility.isValidString(getInvalidDomainsFromConfig)) {
			invalidDomains = getInvalidDomainsFromConfig.split(",");
		}

		ArrayList<String> invalidDomainsList = new ArrayList<>();
		Collections.addAll(invalidDomainsList, invalidDomains);
		return invalidDomainsList;
	}

	/**
	 * Groups thousands with commas and shows no fraction digits. DecimalFormat rounds half-even by
	 * default, so 123456.7 becomes "123,457".
	 */
	public static String formatAmount(double loanAmount) {
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		format.applyPattern("#,###");
		return format.format(loanAmount);
	}

	/**
	 * gamma is the integer part of log10 of the value. It is stepped down to a multiple of three,
	 * and gamma/3 - 1 picks the suffix. Zero is handled separately, because log10(0) is negative
	 * infinity. A null value throws on unboxing.
	 */
	public static String formatCurrency(Long currencyValue) {
		//K = Thousands, M = Millions, B = Billion, T = Trillion
		String[] suffix = new String[]{"K", "M", "B", "T"};
		int gamma;
		if (currencyValue != 0) {
			gamma = (int) Math.log10(currencyValue);
		} else {
			gamma = 0;
		}
		String[] suffix_array = suffix;
		if (gamma >= 3) {
			while (gamma % 3 != 0) {
				--gamma;
			}
		}

		double adjustRate = Math.pow(10, gamma);

		if (gamma >= 3) {
			// The value is rounded to two decimals and shown without trailing zeros. 25,000 gives
			// "25K", and 1,234,567 gives "1.23M". Values of 10^15 and above reach gamma 15 and
			// index 4, which is past the suffix array and throws.
			DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
			format.applyPattern("0.##");
			return format.format(Math.round(((double) currencyValue / adjustRate) * 100) / 100d) + suffix_array[(gamma / 3) - 1];
		} else {
			// below one thousand
			return currencyValue + "";
		}
	}

	/**
	 * Converts yyyy-MM-dd, or dd/MM/yyyy when the input contains a slash, into dd-MM-yyyy. On any
	 * failure, including null, the input is returned unchanged.
	 */
	public static String formatDate(String dateString) {
		Date date;
		try {
			String currentFormat = "yyyy-MM-dd";
			if (dateString.contains("/")) {
				currentFormat = "dd/MM/yyyy";
			}

			date = (new SimpleDateFormat(currentFormat, Locale.US)).parse(dateString);
			DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
			return dateFormat.format(date);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return dateString;
		}
	}

	/**
	 * Turns a yyyy-MM-dd string into "<month> <day>, <year>", with the month name from
	 * getMonthName. The day is not zero-padded, so day 07 prints as 7. Blank or unparsable input
	 * gives "".
	 */
	public static String formatDateAsReadable(String dateString, Context currentContext) {

		if (!isValidString(dateString)) {
			return "";
		}

		String currentFormat = "yyyy-MM-dd";

		Date date;
		try {
			String monthName;
			int year, month, day;

			date = (new SimpleDateFormat(currentFormat, Locale.US)).parse(dateString);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			monthName = getMonthName(month, currentContext);

			return monthName + " " + day + ", " + year;
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return "";
	}

	/**
	 * Always shows two decimals with comma grouping; 1234.5 gives "1,234.50".
	 */
	public static String formatDecimal(double value) {
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		format.applyPattern("#,##0.00");
		return format.format(value);
	}

	/**
	 * Turns a yyyy-MM string into "<month name> <year>" through getMonthName. Unparsable input is
	 * returned as it was.
	 */
	public static String formatEMIDate(String dateString, Context currentContext) {
		String currentFormat = "yyyy-MM";

		Date date;
		try {
			date = (new SimpleDateFormat(currentFormat, Locale.US)).parse(dateString);
			DateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.US);

			String monthName;
			int year, month, day;

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			monthName = getMonthName(month, currentContext);

			return monthName + " " + year;
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return dateString;
		}
	}

	/**
	 * Uses US grouping, so 1234567 gives "1,234,567".
	 */
	public static String formatNumber(long value) {
		return NumberFormat.getNumberInstance(Locale.US).format(value);
	}

	/**
	 * Returns the default until saveConfigurationLastUpdatedDate writes a value. clearData does
	 * not remove this key.
	 */
	private static String getConfigurationLastUpdatedDate() {

		return getSharedPref(NiraApplication.getInstance())
				.getString("CONFIGURATION_LAST_UPDATED_DATE", "2000-04-28");
	}

	/**
	 * Returns the lowercase hex SHA-256 of the string's bytes in the platform default charset.
	 * Null, blank and "null" inputs are returned unchanged.
	 */
	public static String generateHash(String str) throws NoSuchAlgorithmException {
		// Create MessageDigest instance for SHA-256
		if (isValidString(str)) {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			//Add the string bytes to digest
			md.update(str.getBytes());
			//Get the hash's bytes
			byte[] bytes = md.digest();
			//This bytes[] has bytes in decimal format;
			//Convert it to hexadecimal format
			StringBuilder sb = new StringBuilder();
			for (byte aByte : bytes) {
				// Adding 0x100 to the unsigned byte forces three hex digits, and substring(1)
				// drops the first one, which keeps a leading zero. Example: byte 0x0a becomes
				// "10a", then "0a".
				sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
			}
			//Get complete hash in hex format
			str = sb.toString();
		}

		return str;
	}

	public static String generateRandomNumber() {

		// The first hyphen of a UUID string sits at index 8, so the eight characters kept contain
		// none. The result has the form "TXN" plus eight hex characters.
		return "TXN" + UUID.randomUUID().toString().substring(0, 8).replaceAll("-", "");
	}

	public static String generateUUID() {
		return UUID.randomUUID().toString();
	}

	public static String getAddressFromLatLng(Context context, double latitude, double longitude) {

		Location location = new Location("Location A");

		location.setLatitude(latitude);
		location.setLongitude(longitude);

		List<Address> addressList = getAddressFromLtlng(location, context);

		String address = "";

		if (addressList != null && addressList.size() > 0) {
			if (CommonUtility.isValidString(addressList.get(0).getAddressLine(0))) {
				address = address + addressList.get(0).getAddressLine(0) + ", ";
			}
			if (CommonUtility.isValidString(addressList.get(0).getAddressLine(1))) {
				address = address + addressList.get(0).getAddressLine(1) + ", ";
			}
			if (CommonUtility.isValidString(addressList.get(0).getPostalCode())) {
				address = address + addressList.get(0).getPostalCode();
			}
		}

		return address;

	}

	/**
	 * Asks the platform Geocoder for at most two addresses when online. Offline, or when the
	 * lookup throws, it returns an empty list. The Geocoder call blocks while it looks up the
	 * address.
	 */
	public static List<Address> getAddressFromLtlng(Location new_loc, Context currentContext) {
		try {
			if (checkDataConnection(currentContext)) {
				Geocoder geocoder = new Geocoder(currentContext, Locale.getDefault());

				return geocoder.getFromLocation(
						new_loc.getLatitude(), new_loc.getLongitude(), 2);

			}
		} catch (IllegalArgumentException e) {
			NiraLog.printStackTraceDev(e);
		} catch (IOException e) {
			NiraLog.printStackTraceDev(e);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return new ArrayList<>();
	}

	/**
	 * Builds a Lambda invoker factory for the fixed region, using the retry and timeout settings
	 * from createClientConfiguration and the given credentials provider.
	 */
	public static LambdaInvokerFactory getAmazonLambdaClient(Context currentContext, CognitoCachingCredentialsProvider
			credentialsProvider) {

		return new LambdaInvokerFactory(
				currentContext,
				getRegion(),
				credentialsProvider, createClientConfiguration());
	}

	/**
	 * Returns the package's first-install time as UTC ISO-8601 with milliseconds and a literal Z.
	 * A package that is not found, or any other failure, gives "".
	 */
	public static String getAppInstalledTime(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

			String formatString = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
			SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.US);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			return sdf.format(new Date(packageInfo.firstInstallTime));
		} catch (PackageManager.NameNotFoundException e) {
			NiraLog.printStackTraceDev(e);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return "";
	}

	/**
	 * Same formatting and fallback as getAppInstalledTime, applied to lastUpdateTime.
	 */
	public static String getAppUpdatedTime(Context context, String packageName) {

		try {
			String formatString = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
			SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.US);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);


			return sdf.format(new Date(packageInfo.lastUpdateTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * Opens the content URI read-only and decodes it into a full-size bitmap. It returns null for
	 * a null context, a missing file, no descriptor from the resolver or an image that cannot be
	 * decoded.
	 */
	public static Bitmap getBitmapFromUri(Uri uri, Context context) {
		if (context == null) return null;

		ParcelFileDescriptor parcelFileDescriptor;
		Bitmap image = null;
		try {
			parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");

			if (parcelFileDescriptor != null) {
				FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
				image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
				parcelFileDescriptor.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return image;
	}

	/**
	 * Hides the chat icon on the bank statement, KYC and document fragments. Elsewhere it shows
	 * the icon only when FinalApproval and BankStatement are both "Approved", ignoring case. A
	 * null workflow or a missing FinalApproval gives false. If FinalApproval exists but
	 * BankStatement does not, the NullPointerException is caught and also gives false.
	 */
	public static boolean getChatIconVisibility(WorkFlow workflow, Fragment fragment) {
		if (workflow == null) {
			return false;
		}

		try {
			if (fragment instanceof BankStatementFragment || fragment instanceof KYCFragmentNew || fragment
					instanceof DocumentFragment) {
				return false;
			}

			DBWorkFlowState finalApproval = null;
			DBWorkFlowState bankStatementStatus = null;

			if (workflow != null) {
				finalApproval = CommonUtility.getWorkFlowState(workflow.getDbWorkFlowStates(), "FinalApproval");
				bankStatementStatus = CommonUtility.getWorkFlowState(workflow.getDbWorkFlowStates(),
						"BankStatement");
			}

			if (finalApproval != null) {
				return "Approved".equalsIgnoreCase(finalApproval.getWorkFlowStatus()) && "Approved"
						.equalsIgnoreCase(bankStatementStatus.getWorkFlowStatus());
			}

			return false;
		} catch (NullPointerException e) {
			NiraLog.printStackTraceDev(e);
		}
		return false;
	}

	/**
	 * Returns the score saved by saveCibilScore, or -999 when none was saved. clearData leaves
	 * this key in place.
	 */
	public static int getCibilScore() {
		return getSharedPref(NiraApplication.getInstance()).getInt("CibilScore", -999);
	}

	/**
	 * Looks up a server-supplied setting by key in the configuration table on the calling thread.
	 * It returns the raw value, or null when the row is missing or the query throws. Callers parse
	 * the value themselves and use a built-in default when it is blank.
	 */
	public static String getConfigData(String key) {
		try {
			DBConfiguration dbConfiguration = NiraApplication.getInstance().getNiraRepository()
					.findConfiguration(key);
			if (dbConfiguration != null) {
				NiraLog.d("dbConfiguration =>", dbConfiguration.toString());
				return dbConfiguration.getValue();
			} else {
				NiraLog.d("dbConfiguration =>", "null");
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return null;
	}

	/**
	 * Today as yyyy-MM-dd in the IST zone rather than the device zone, so near midnight it can
	 * differ from the device's own date.
	 */
	public static String getCurrentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		df.setTimeZone(TimeZone.getTimeZone("IST"));
		return df.format(c.getTime());
	}

	/**
	 * Current hour in 12-hour form with AM or PM, for example "03 PM".
	 */
	public static String getCurrentTime() {
		String time;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("hh a", Locale.ENGLISH);
			Calendar calendar = Calendar.getInstance();
			time = dateFormat.format(calendar.getTime());

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return null;
		}

		return time;
	}

	/**
	 * Parses in Locale.US with the given pattern. Blank or "null" input returns the current time
	 * instead of failing.
	 */
	public static Date getDate(String dateString, String pattern) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);

		Date convertedDate = new Date();
		try {
			if (isValidString(dateString)) {
				convertedDate = simpleDateFormat.parse(dateString);
			}

		} catch (ParseException e) {
			// A ParseException is passed on to the caller. Any other failure falls through and
			// returns the current time.
			throw throwUnchecked(e);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return convertedDate;
	}

	/**
	 * Parses yyyy-MM-dd'T'HH:mm:ss as UTC. Blank input gives null. An unparsable string is logged
	 * and gives the current time that convertedDate starts with.
	 */
	public static Date getDateInUTC(String dateString) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

		Date convertedDate = new Date();
		try {
			if (isValidString(dateString)) {
				convertedDate = sdf1.parse(dateString);
			} else {
				convertedDate = null;
			}

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return convertedDate;
	}

	/**
	 * Current date and hour as yyyy/MM/dd hh a in the device zone, so 9 PM shows as "09 PM".
	 */
	public static String getDateTime() {
		String time;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh a", Locale.ENGLISH);
			Date date = new Date();
			time = dateFormat.format(date);

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return null;
		}

		return time;
	}

	/**
	 * Scans the fragments of the given fragment's own FragmentManager and returns the first
	 * DocumentFragment. It returns null when there is none or the fragment has no manager.
	 */
	public static DocumentFragment getDocumentFragmentInstance(Fragment currentFragment) {
		try {
			if (currentFragment.getFragmentManager() != null) {
				List<Fragment> fragments = currentFragment.getFragmentManager().getFragments();
				for (Fragment frag : fragments) {
					if (frag instanceof DocumentFragment) {
						return (DocumentFragment) frag;
					}
				}
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return null;
	}

	/**
	 * Returns the token saved by saveFacebookAccessToken, or null. getCognitoCredentialsProvider
	 * uses it when no id token is stored.
	 */
	public static String getFacebookAccessToken() {
		NiraApplication application = NiraApplication.getInstance();
		return getSharedPref(application).getString("facebookAccessToken", null);
	}

	/**
	 * Computes the limit as min(max limit, (half the monthly income - other EMIs) * 0.5 *
	 * multiplier), rounded to the nearest thousand. The max limit and multiplier come from
	 * configuration, with defaults 100000 and 6. Example: income 40000 and EMIs 5000 give (20000 -
	 * 5000) * 0.5 * 6 = 45000. Income 30000 and EMIs 2300 give 38100, which rounds to 38000. A
	 * null user or salary gives 0. A non-numeric setting throws NumberFormatException to the
	 * caller.
	 */
	public static long getInInPrincipleCreditLimit(DBUser user, DBSalary salary) {

		if (user != null && salary != null) {
			long maxCreditLimit = 100000;

			String MAX_CREDIT_LIMIT = CommonUtility.getConfigData("KEY_NIRA_MAX_CREDIT_LIMIT");
			if (isValidString(MAX_CREDIT_LIMIT)) {
				maxCreditLimit = Long.parseLong(MAX_CREDIT_LIMIT);
			}

			int multipleFactor = 6;

			if (isValidString(CommonUtility.getConfigData("KEY_CREDITLIMIT_MULTIPLIER"))) {
				multipleFactor = Integer.parseInt(CommonUtility.getConfigData("KEY_CREDITLIMIT_MULTIPLIER"));
			}

			long creditLimit = 0;

			// The value goes negative when other EMIs exceed half the income. The cast to long
			// truncates before the rounding to thousands.
			creditLimit = (long) Math.min((double) maxCreditLimit, ((double) salary.getMonthlyIncome() * 0.5
					- user.getExpenseOtherEmis()) * 0.5 * multipleFactor);
			return (long) (Math.round(creditLimit / 1000d) * 1000);
		}

		return 0;
	}

	/**
	 * Returns instance of cognito credentials provider
	 *
	 * @param currentContext
	 * @return instance of cognito credentials provider
	 */
	public static CognitoCachingCredentialsProvider getInitialCognitoPoolID(Context currentContext) {
		CognitoCachingCredentialsProvider credentialsProvider = null;
		try {
			// Offline, it shows the no_internet toast and returns null. An AmazonServiceException
			// with a status other than 200 shows the time_out toast and also leaves null.
			if (checkDataConnection(currentContext)) {
				try {

					String cognitoPoolId = "COGNITO_INITIAL_IDENTITY_POOL_ID";
					if (CommonUtility.isValidString(cognitoPoolId)) {
						credentialsProvider = new CognitoCachingCredentialsProvider(
								currentContext, cognitoPoolId, /* Identity Pool ID */
								getRegion());
					} else {
						return null;
					}
				} catch (AmazonServiceException e) {
					if (e.getStatusCode() != 200) {
						showToast(currentContext, currentContext.getResources().getString(R.string.time_out));
					}
					NiraLog.printStackTrace(e);
				}
			} else {
				showToast(currentContext, currentContext.getResources().getString(R.string.no_internet));
			}
		} catch (AmazonServiceException e) {

			NiraLog.printStackTrace(e);
			if (e.getStatusCode() != 200) {
				showToast(currentContext, currentContext.getResources().getString(R.string.time_out));
			}
		}

		return credentialsProvider;
	}

	// Get Lambda Invoker
	public static LambdaInterface getInitialLambdaInvokeFactory(Context currentContext) {
		// Uses the provider from getInitialCognitoPoolID rather than the id-token based one that
		// getLambdaInvokeFactory builds.
		LambdaInvokerFactory factory = CommonUtility.getAmazonLambdaClient(currentContext,
				CommonUtility.getInitialCognitoPoolID(currentContext));
		return factory.build(LambdaInterface.class);
	}

	/**
	 * Defaults to true until saveIsSameAadharAddress stores a value.
	 */
	public static boolean getIsSameAadharAddress(Context currentContext) {
		return getSharedPref(currentContext).getBoolean("isSameAsAadhaarAddress", true);
	}

	/**
	 * Signs Lambda calls with credentials built from the stored id token, or from the Facebook
	 * token when no id token is saved.
	 */
	public static LambdaInterface getLambdaInvokeFactory(Context currentContext) {

		LambdaInvokerFactory factory = CommonUtility.getAmazonLambdaClient(currentContext,
				CommonUtility.getCognitoCredentialsProvider(SharedPrefUtil.getIdToken(currentContext),
						currentContext));
		return factory.build(LambdaInterface.class);
	}

	/**
	 * With an id token, it builds a developer-authenticated provider from the AWS_ACCOUNT_NUMBER
	 * and KEY_COGNITO_IDENTITY_POOL settings. With a null or empty token, it falls back to the
	 * Facebook provider.
	 */
	private static CognitoCachingCredentialsProvider getCognitoCredentialsProvider(String idToken, Context currentContext) {
		if (idToken != null && !idToken.isEmpty()) {
			String developerProvider = CommonUtility.getConfigData("AWS_ACCOUNT_NUMBER");
			String cognitoIdentityPool = CommonUtility.getConfigData("KEY_COGNITO_IDENTITY_POOL");

			DeveloperAuthenticationProvider developerAuthenticationProvider = new
					DeveloperAuthenticationProvider(developerProvider, cognitoIdentityPool, getRegion(),
					currentContext);

			// The calls run in this order: identity id, caching provider, logins map keyed by the
			// provider name, then refresh.
			developerAuthenticationProvider.getIdentityId();

			CognitoCachingCredentialsProvider credentialsProvider = new
					CognitoCachingCredentialsProvider(currentContext, developerAuthenticationProvider,
					getRegion());

			final Map<String, String> logins = new HashMap<String, String>();
			logins.put(developerAuthenticationProvider.getProviderName(), idToken);
			credentialsProvider.setLogins(logins);

			developerAuthenticationProvider.refresh();

			return credentialsProvider;
		} else {
			return getFacebookCognitoProvider(getFacebookAccessToken());
		}

	}

	/**
	 * Gets the facebook cognito provider using the facebook access token
	 *
	 * @param access_token
	 * @return
	 */
	private static CognitoCachingCredentialsProvider getFacebookCognitoProvider(String access_token) {
		CognitoCachingCredentialsProvider credentialsProvider = null;

		NiraApplication application = NiraApplication.getInstance();

		// This provider uses getRegion(), like the other Cognito and Lambda clients.
		credentialsProvider = new CognitoCachingCredentialsProvider(
				application,
				getConfigData("KEY_COGNITO_IDENTITY_POOL"), /* cognito identity pool id */
				getRegion());

		final Map<String, String> logins = new HashMap<String, String>();

		// "graph.facebook.com" is the login key Cognito uses for Facebook tokens. A null token is
		// stored as it is.
		logins.put("graph.facebook.com", access_token);

		credentialsProvider.setLogins(logins);

		return credentialsProvider;
	}

	/**
	 * Maps a sync table name to its stored last-updated date. Names outside the four cases give
	 * "0". A null name throws in the switch, and the catch also gives "0".
	 */
	public static String getLastUpdatedDateFromTable(String tableName) {
		try {
			switch (tableName) {
				case "Reference":
					return getReferenceLastUpdatedDate();
				case "Configuration":
					return getConfigurationLastUpdatedDate();
				case "Company":
					return getOrganizationLastUpdatedDate();
				case "College":
					return getInstitutionLastUpdatedDate();
			}
		} catch (Exception e) {
			NiraLog.printStackTraceDev(e);
		}

		return "0";
	}

	/**
	 * Returns the first status whose loan state equals loanState exactly (case-sensitive), or
	 * null.
	 */
	public static DBLoanStatus getLoanStatus(ArrayList<DBLoanStatus> loanStatus, String loanState) {

		if (loanStatus != null) {
			for (DBLoanStatus dbLoanStatus : loanStatus) {
				if (dbLoanStatus.getLoanState().equals(loanState)) {
					return dbLoanStatus;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the text after the last dot, which is the file extension: "scan.page.pdf" gives
	 * "pdf". A name without dots gives the whole name, and null gives "" through the catch.
	 */
	public static String getMimeType(String input) {
		String MimeType = "";
		try {
			String[] array = input.split("\\.");
			int arraySize = array.length;
			MimeType = array[arraySize - 1];
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return MimeType;
	}

	/**
	 * A mapping whose NBFC name matches the fixed bank name, ignoring case, gets 5000 before
	 * configuration is read. All others get KEY_NIRA_MIN_LOAN_LIMIT, or 2500 when that setting is
	 * missing or not an integer.
	 */
	public static int getMinLoanAmount(DBNBFCMapping nbfcMapping) {
		// Fetch loan amount from configuration table
		int minLoanAmount = 2500;

		if (nbfcMapping != null && nbfcMapping.getNbfc() != null && "FederalBank".equalsIgnoreCase
				(nbfcMapping.getNbfc())) {
			minLoanAmount = 5000;
			return minLoanAmount;
		}

		try {
			String min_loan_amount = getConfigData("KEY_NIRA_MIN_LOAN_LIMIT");
			if (isValidString(min_loan_amount)) {
				minLoanAmount = Integer.parseInt(min_loan_amount);
			}
		} catch (NumberFormatException e) {
			NiraLog.printStackTrace(e);
		}

		return minLoanAmount;
	}

	/**
	 * Returns KEY_NIRA_MIN_SALARY_ALLOWED, or 12000 when it is missing or not an integer.
	 */
	public static int getMinSalaryAllowed() {
		// Fetch minimum salary allowed from configuration table
		int minSalaryAllowed = 12000;

		try {
			String minimum_salary_allowed = getConfigData("KEY_NIRA_MIN_SALARY_ALLOWED");

			if (isValidString(minimum_salary_allowed)) {
				minSalaryAllowed = Integer.parseInt(minimum_salary_allowed);
			}
		} catch (NumberFormatException e) {
			NiraLog.printStackTrace(e);
		}

		return minSalaryAllowed;
	}

	/**
	 * Shifts the current month by backDates, rolling across years: -1 gives last month and 2 the
	 * month after next. Only the month name is returned.
	 */
	public static String getMonthNameWithDiff(int backDates, Context currentContext) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, backDates);
		return getMonthName(cal.get(Calendar.MONTH), currentContext);
	}

	/**
	 * Maps lowercase three-letter abbreviations to 1-12. The match is case-sensitive, so "Jan" or
	 * "january" gives 0, because indexOf returns -1.
	 */
	public static int getMonthNumber(String monthName) {
		ArrayList<String> monthArrayList = new ArrayList<String>(Arrays.asList("jan", "feb", "mar", "apr", "may", "jun",
				"jul", "aug", "sep", "oct", "nov", "dec"));
		int monthNumber = monthArrayList.indexOf(monthName) + 1;

		return monthNumber;
	}

	/**
	 * Returns the Nira folder at the root of external storage, creating it on first use. It
	 * returns null when the folder is missing and mkdirs fails.
	 */
	public static File getNIRAFolder() {

		File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Nira");

		if (!mediaStorageDir.exists()) {
			return !mediaStorageDir.mkdirs() ? null : mediaStorageDir;
		}

		return mediaStorageDir;
	}

	/**
	 * A name equal to the fixed name here, ignoring case, always gets its own built-in number,
	 * even when the setting is present. Other names get NIRA_DISBURSAL_CONTACT_NUMBER, or a second
	 * built-in number when the setting is blank.
	 */
	public static String getNiraDisbursalContactNumber(String nbfcName) {

		String niraDisbursalContactNumber = getConfigData("NIRA_DISBURSAL_CONTACT_NUMBER");
		if ("Apollo".equalsIgnoreCase(nbfcName)) {
			return "919000000001";
		} else if (CommonUtility.isValidString(niraDisbursalContactNumber)) {
			return niraDisbursalContactNumber;
		} else {
			return "919000000002";
		}
	}

	public static String getNiraSupportContactNumber() {

		// A blank NIRA_SUPPORT_CONTACT_NUMBER falls back to the built-in number.
		String niraSupportContactNumber = getConfigData("NIRA_SUPPORT_CONTACT_NUMBER");
		if (CommonUtility.isValidString(niraSupportContactNumber)) {
			return niraSupportContactNumber;
		} else {
			return "919000000003";
		}
	}

	/**
	 * The type string is itself the preference key, so each notification type keeps its own
	 * counter. Counters default to 0 and are written by setNotificationCount.
	 */
	public static int getNotificationCount(Context currentContext, String type) {
		return getSharedPref(currentContext).getInt(type, 0);
	}

	/**
	 * Same rule as fetchActionPendingLoans: the first loan that is not Open, Closed, Rejected or
	 * Draft.
	 */
	public static DBLoan getPendingLoanFromLocalDB(List<DBLoan> dbLoans) {
		DBLoan dbLoan = null;
		if (dbLoans != null && !dbLoans.isEmpty()) {

			for (DBLoan loan : dbLoans) {
				if (loan.getLoanStatus().equalsIgnoreCase("Open") || loan.getLoanStatus().equalsIgnoreCase
						("Closed") || loan.getLoanStatus().equalsIgnoreCase("Rejected") || loan
						.getLoanStatus().equalsIgnoreCase("Draft")) {
					//Loans in any of the above states are not pending

				} else {
					dbLoan = loan;
					break;
				}
			}
		}

		return dbLoan;
	}

	/**
	 * Reads back what preferenceToString writes: a JSON object of string keys and integer values,
	 * parsed by Gson. Null or empty input gives null, and malformed JSON throws.
	 */
	public static Map<String, Integer> getPreferenceMapFromJsonString(String jsonString) {
		Gson gson = new Gson();
		Map<String, Integer> map = gson.fromJson(jsonString, new StringIntegerMapTypeToken().getType());

		return map;
	}

	/**
	 * Returns the previous month's name and year, so in January it gives December of the prior
	 * year.
	 */
	public static String getPrevMonthName(Context currentContext) {
		// get previous month
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		String month = getMonthName(cal.get(Calendar.MONTH), currentContext);
		int year = cal.get(Calendar.YEAR);

		return month + " " + year;
	}

	/**
	 * Returns KEY_APP_REFERAL_AMOUNT as text, unparsed, or "250" when the setting is blank.
	 */
	public static String getReferralAmount() {
		// Fetch referral bonus from configuration table
		int referralAmount = 250;
		String currentReferralAmount = getConfigData("KEY_APP_REFERAL_AMOUNT");
		if (isValidString(currentReferralAmount)) {
			return currentReferralAmount;
		}

		return referralAmount + "";
	}

	/**
	 * Every Cognito and Lambda client built in this class uses this one region.
	 */
	public static Regions getRegion() {
		return Regions.fromName("ap-south-1");
	}

	/**
	 * Picks a salary day of month. A valid salary credit date that is not "Invalid" comes first,
	 * then getSalaryDate, then a built-in string whose day is 1. Values with a dash go through
	 * convertStringToDate; others are read as a day number, with 0 mapped to 1. Example: "...-07"
	 * gives 7, "25" gives 25, and "0" or "abc" gives 1. A null salary also gives 1.
	 */
	public static int getSalaryDate(DBSalary dbSalary) {
		if (dbSalary == null) {
			return 1;
		}

		try {
			String salaryDate;
			Calendar cal = Calendar.getInstance();

			salaryDate = cal.get(Calendar.YEAR) + "-" + cal.get(Calendar.MONTH) + "-" + 1;

			if (isValidString(dbSalary.getPerfiosSalaryCreditDate()) && !dbSalary.getPerfiosSalaryCreditDate()
					.equalsIgnoreCase("Invalid")) {
				salaryDate = dbSalary.getPerfiosSalaryCreditDate();

			} else if (isValidString(dbSalary.getSalaryDate())) {

				salaryDate = dbSalary.getSalaryDate();

			}

			if (salaryDate.contains("-")) {
				return convertStringToDate(salaryDate);
			} else {
				return Integer.parseInt(salaryDate) == 0 ? 1 : Integer.parseInt(salaryDate);
			}

		} catch (NumberFormatException e) {
			return 1;

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
		return 1;
	}

	/**
	 * Every preference helper in this class goes through this private NIRA_PREF file.
	 */
	public static SharedPreferences getSharedPref(Context context) {

		//Fall back to the application context when none is given
		if (context == null) {
			context = NiraApplication.getInstance();
		}

		SharedPreferences pref = context.getSharedPreferences("NIRA_PREF", Context.MODE_PRIVATE);

		return pref;
	}

	public static String getTTLForPhoneDetails(Context currentContext) {
		return getSharedPref(currentContext).getString("readPhoneDetails", "");
	}

	/**
	 * Builds the table-to-date map that fetchRefData sends, with entries for Reference,
	 * Configuration and Company. While ifNotOfFirstTime returns false, all three are kept. After
	 * that they are kept only while the fetchRefData TTL has expired. Otherwise the map is empty,
	 * even when only the pin-code TTL has expired.
	 */
	public static HashMap<String, String> getTableNameAndLastUpdatedDates() {

		Context context = NiraApplication.getInstance();

		HashMap<String, String> map = new HashMap<>();

		map.put("Reference", getLastUpdatedDateFromTable("Reference"));
		map.put("Configuration", getLastUpdatedDateFromTable("Configuration"));
		map.put("Company", getLastUpdatedDateFromTable("Company"));
		NiraLog.d("SYNC_DATA 1", map + "");

		if (SharedPrefUtil.ifNotOfFirstTime(context)) {
			//if not of first time only then read the TTL values to avoid frequent hits to pin code and referenceAPI

			if (TTLCompleteCheck("fetchPinCode", Constants.TTL_FETCH_PIN_CODE, context) || TTLCompleteCheck
					("fetchRefData", Constants.TTL_FETCH_REFERENCE_DATA, context)) {
				//either pin code or ref data TTL is expired, so keep only the expired keys
				if (!TTLCompleteCheck("fetchPinCode", Constants.TTL_FETCH_PIN_CODE, context)) {
					map.remove("PinCode");
				}

				if (!TTLCompleteCheck("fetchRefData", Constants.TTL_FETCH_REFERENCE_DATA, context)) {
					map.remove("Reference");
					map.remove("Configuration");
					map.remove("Degree");
					map.remove("Company");
					map.remove("College");
				}
			} else {
				//if both the TTL are NOT expired then just ignore sync data.
				map.remove("Reference");
				map.remove("Configuration");
				map.remove("PinCode");
				map.remove("Degree");
				map.remove("Company");
				map.remove("College");
			}
		}

		NiraLog.d("SYNC_DATA 2", map + "");

		return map;
	}

	/**
	 * Current time as UTC ISO-8601 with milliseconds and a literal Z, used in timing logs.
	 */
	public static String getTime() {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		df.setTimeZone(tz);
		return df.format(new Date());
	}

	public static String getURI(String filePath) {
		String uriString;
		if (filePath.contains("file:///")) {
			uriString = filePath.replace("file:///", "");
		} else if (filePath.contains("/file:/")) {
			uriString = filePath.replace("/file:/", "");
		} else {
			uriString = filePath;
		}
		Uri packageUri = Uri.parse(uriString);
		return packageUri.getPath();
	}

	/**
	 * Returns the stored device UUID, generating and storing one on first use. clearData removes
	 * it, so a new id follows logout.
	 */
	public static String getUUID(Context currentContext) {
		String uuid = getSharedPref(currentContext).getString("UUID_AS_DEVICE_ID", "");

		if (isValidString(uuid)) {
			return uuid;
		} else {
			uuid = generateUUID();
			SharedPreferences sharedPref = getSharedPref(currentContext);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("UUID_AS_DEVICE_ID", uuid);
			editor.apply();
		}

		return uuid;
	}

	/**
	 * Sets manufacturer, model and OS release on the given object. When the object is null, it
	 * first creates one with the fixed version text (name and code joined by "_") and the current
	 * language. An existing object keeps its own version and language.
	 */
	public static UserDeviceInfo getUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
		String applicationVersion = "6.1.2" + "_" + 171;
		String devManufacturer = Build.MANUFACTURER; // returns manufacturer
		String model = Build.MODEL; // returns model name
		String devVersion = Build.VERSION.RELEASE;
		String language = SharedPrefUtil.getCurrentLanguage();

		if (userDeviceInfo == null) {
			userDeviceInfo = new UserDeviceInfo(applicationVersion, language);
		}

		userDeviceInfo.setManufacturer(devManufacturer);
		userDeviceInfo.setModel(model);
		userDeviceInfo.setOsVersion(devVersion);

		return userDeviceInfo;
	}

	/**
	 * Picks a display string from the day of week and hour of day. On weekdays and Friday, hours
	 * 8-11 give "2 PM today", 12-17 give "8 PM today", 18-23 give the next slot, and 0-7 give "12
	 * PM today". Saturday and Sunday switch at hour 14. Example: Wednesday at 19 gives "12 PM
	 * tomorrow", and Friday at 19 gives "Saturday 9 PM".
	 */
	public static String getWaitTime(DateTime dateTime) {
		String time;
		if (dateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
			if (dateTime.getHourOfDay() >= 14) {
				time = "Monday 1 PM";
			} else {
				time = "Sunday 9 PM";
			}

		} else if (dateTime.getDayOfWeek() == DateTimeConstants.SATURDAY) {
			if (dateTime.getHourOfDay() >= 14) {
				time = "Sunday 9 PM";
			} else {
				time = "Saturday 9 PM";
			}

		} else if (dateTime.getDayOfWeek() == DateTimeConstants.FRIDAY) {
			if (dateTime.getHourOfDay() >= 8 && dateTime.getHourOfDay() < 12) {
				time = "2 PM today";
			} else if (dateTime.getHourOfDay() >= 12 && dateTime.getHourOfDay() < 18) {
				time = "8 PM today";
			} else if (dateTime.getHourOfDay() >= 18 && dateTime.getHourOfDay() < 24) {
				time = "Saturday 9 PM";
			} else {
				time = "12 PM today";
			}

		} else {
			if (dateTime.getHourOfDay() >= 8 && dateTime.getHourOfDay() < 12) {
				time = "2 PM today";
			} else if (dateTime.getHourOfDay() >= 12 && dateTime.getHourOfDay() < 18) {
				time = "8 PM today";
			} else if (dateTime.getHourOfDay() >= 18 && dateTime.getHourOfDay() < 24) {
				time = "12 PM tomorrow";
			} else {
				time = "12 PM today";
			}

		}

		return time;
	}

	/**
	 * Maps each state name to its status. A later duplicate name overwrites an earlier one, and a
	 * null list gives an empty map.
	 */
	public static Map<String, String> getWorkFlowMapFromList(List<DBWorkFlowState> workFlowStates) {
		Map<String, String> map = new HashMap<>();
		if (workFlowStates != null) {
			for (DBWorkFlowState state : workFlowStates) {
				map.put(state.getWorkFlowState(), state.getWorkFlowStatus());
			}
		}

		return map;
	}

	/**
	 * Returns the first state whose name equals state exactly (case-sensitive), or null for a null
	 * list or no match.
	 */
	public static DBWorkFlowState getWorkFlowState(List<DBWorkFlowState> states, String state) {
		DBWorkFlowState workFlowState = null;

		if (states != null) {

			for (DBWorkFlowState candidate : states) {
				if (candidate.getWorkFlowState().equals(state)) {
					workFlowState = candidate;
					break;
				}
			}
		}
		return workFlowState;
	}

	/**
	 * Returns the default until saveDBReferenceLastUpdatedDate writes a value. clearData does not
	 * remove this key.
	 */
	private static String getReferenceLastUpdatedDate() {
		return getSharedPref(NiraApplication.getInstance())
				.getString("DBREFERENCE_LAST_UPDATED_DATE", "2000-04-28");
	}

	/**
	 * Hide the keyboard if it is already open
	 *
	 * @param view
	 * @param currentActivity
	 */
	public static void hideSoftKeyboard(final View view, Activity currentActivity) {
		if (currentActivity == null) {
			return;
		}
		try {
			if (view == null)
				return;
			// The keyboard is hidden through the window token of the activity's focused view; view
			// is only checked for null. The soft input mode set afterwards stays in effect for the
			// window.
			InputMethodManager inputMethodManager =
					(InputMethodManager) currentActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (currentActivity.getCurrentFocus() != null && inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(
						currentActivity.getCurrentFocus().getWindowToken(), 0);
			}
			currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
	}

	/**
	 * True on days 1 to 19 of the month in the device zone.
	 */
	public static boolean isCurrentDateLessThen20() {
		return Calendar.getInstance().get(Calendar.DATE) < 20;
	}

	/**
	 * Defaults to false until saveDialogShownForApprovalBreach writes it.
	 */
	public static boolean isDialogShownForApprovalBreach(Context currentContext) {
		return getSharedPref(currentContext).getBoolean("FEDERAL_APPROVAL_BREACH", false);
	}

	/**
	 * Requires one or more ASCII digits and nothing else. The empty string fails and null throws.
	 */
	public static boolean isInputOnlyDigits(String input) {
		return input.matches("[0-9]+");
	}

	public static boolean isListEmpty(List list) {
		return list == null || list.size() == 0;
	}

	/**
	 * The flag is stored under the key "NBFC" and defaults to true until
	 * saveLoanApprovedHurryScreen writes it.
	 */
	public static boolean isLoanApprovedHurryScreenShown(Context currentContext) {
		return getSharedPref(currentContext).getBoolean("NBFC", true);
	}

	public static boolean isLocalPinAvailable(Context currentContext) {
		String pin = SharedPrefUtil.getPin(currentContext, "pin");
		return isValidString(pin);
	}

	/**
	 * True when either a channel or a partner code is stored.
	 */
	public static boolean isNiraChannelAvailableInPref() {

		String niraChannel = SharedPrefUtil.getNiraChannel();
		boolean isNiraChannelAvailable = isValidString(niraChannel);
		return isNiraChannelAvailable || isValidString(SharedPrefUtil.getNiraPartnerCode());
	}

	/**
	 * Defaults to false. savePreApproved sets it to true and clearData removes it.
	 */
	public static boolean isPreApprovedShownHurrayScreen(Context currentContext) {
		return getSharedPref(currentContext).getBoolean("PreApproval", false);
	}

	public static boolean isProdEnv() {
		return BuildConfig.IS_PROD;
	}

	/**
	 * Compares class names against the services ActivityManager reports as running. On newer
	 * Android versions, that list covers only the caller's own services.
	 */
	public static boolean isServiceRunning(Class<?> serviceClass, Context currentContext) {

		ActivityManager activityManager = (ActivityManager) currentContext.getSystemService(Context.ACTIVITY_SERVICE);

		if (activityManager != null) {
			for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer
					.MAX_VALUE)) {
				if (serviceClass.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isVaildAddress(String dbAddress) {
		Pattern pattern = Pattern.compile("[_a-zA-Z0-9.,\\s-]*");             // address can contain _a-z A-Z 0-9 ,.- or space
		// Blank input is rejected before the pattern is tried, since the pattern alone would
		// accept an empty string.
		if (isValidString(dbAddress)) {
			return pattern.matcher(dbAddress).matches();
		} else {
			return false;
		}
	}

	public static boolean isValidAadhaar(String AadhaarId) {

		// Requires exactly 12 characters after isValidString; blank and "null" are rejected.
		return isValidString(AadhaarId) && AadhaarId.length() == 12;
	}

	public static boolean isValidEmail(String email) {
		if (!isProdEnv()) {
			return true;
		}
		if (!isValidString(email)) {
			return false;
		}

		if (email.contains("+")) {
			return false;
		}
		Pattern pattern = Pattern.compile("[\\w-\\.]+@([\\w-]+\\.)+[\\w-]+");
		if (isValidString(email)) {
			return pattern.matcher(email).matches();
		} else {
			return false;
		}
	}

	/**
	 * Accepts letters and whitespace; blank input is rejected first.
	 */
	public static boolean isValidName(String name) {
		Pattern pattern = Pattern.compile("[A-Z|a-z|\\s]*");
		if (isValidString(name)) {
			return pattern.matcher(name).matches();
		} else {
			return false;
		}
	}

	/**
	 * Needs five uppercase letters, four digits and one uppercase letter, with 'P' as the fourth
	 * character. Example: "ABCPE1234F" passes, and "ABCDE1234F" fails on the fourth character.
	 */
	public static boolean isValidPan(String panNumber) {
		Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");

		char ch = '0';
		boolean isCorectPan = false;
		if (isValidString(panNumber)) {
			if (panNumber.length() >= 4) {
				ch = panNumber.charAt(3);
			}

			if (ch == 'P' || ch == 'p') {
				isCorectPan = true;
			}

			return pattern.matcher(panNumber).matches() && isCorectPan;
		} else {
			return false;
		}
	}

	/**
	 * Cleans scanned text before matching by removing quotes, spaces, hyphens and dots, so "ABCDE
	 * 1234-F" becomes "ABCDE1234F". Unlike isValidPan, there is no fourth-character check. A null
	 * pan throws.
	 */
	public static boolean isValidPanInDetected(String pan) {
		String validatedPan = pan.replaceAll("\"", "");
		validatedPan = validatedPan.replaceAll("'", "");
		validatedPan = validatedPan.replaceAll(" ", "");
		validatedPan = validatedPan.replaceAll("-", "");
		validatedPan = validatedPan.replaceAll("\\.", "");

		// letters may be read as 0 and digits as O by the detector
		Pattern pattern = Pattern.compile("[A-Z,0]{5}[O,0-9]{4}[A-Z,0]{1}");
		if (isValidString(validatedPan)) {
			return pattern.matcher(validatedPan).matches();
		} else {
			return false;
		}
	}

	/**
	 * Trims and drops hyphens. When the result is longer than 10 characters, it removes every
	 * "+91". It then requires exactly 10 characters. Example: "+91-12345-67890" becomes
	 * "+911234567890", then "1234567890", which passes.
	 */
	public static boolean isValidPhoneNumber(String phoneNumber) {
		if (phoneNumber == null) {
			return false;
		}

		phoneNumber = phoneNumber.trim().replace("-", "");
		if (phoneNumber.length() > 10 && phoneNumber.contains("+91")) {
			phoneNumber = phoneNumber.replace("+91", "");
		}

		return isValidString(phoneNumber) && phoneNumber.length() == 10;
	}

	/**
	 * To check if data is valid text or not
	 *
	 * @param data
	 * @return boolean
	 */
	public static boolean isValidString(String data) {
		// Rejects null, empty, whitespace-only and the text "null" in any case.
		return data != null && !data.isEmpty() && !data.trim().isEmpty() && data.trim().length
				() > 0 && !data.equalsIgnoreCase("null");
	}

	/**
	 * A non-null activity must be a MainActivity, because it is cast to show the progress dialog.
	 * The ids, the current Facebook token or "", the stored device token and the device UUID go to
	 * a linkUserLogin BackgroundTask on the shared pool.
	 */
	public static void linkUser(String cognitoUserId, String userId, String mobileNo, String email, Activity
			activity, int provider) {

		String facebookID = "";

		if (AccessToken.getCurrentAccessToken() != null) {
			facebookID = AccessToken.getCurrentAccessToken().getToken();
		}

		if (activity != null) {
			((MainActivity) activity).showProgressDialog(activity.getString(R.string.verifying_mobile_no));
		}

		LinkInput linkInput = new LinkInput(cognitoUserId, userId,
				mobileNo, provider, email, facebookID, SharedPrefUtil.getDeviceID(activity, "deviceToken"),
				getUUID(activity));

		new BackgroundTask(activity, "linkUserLogin", linkInput)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Signs the user out in a fixed order. It clears cached Cognito credentials, calls
	 * NiraFirebase.shared.onLogout, resets the Branch identity to "" and logs out of Facebook. It
	 * then opens LoginActivity with DID_USER_LOGOUT and clears tables and preferences. If any step
	 * throws, clearData still runs in the catch.
	 */
	public static void logOutUser(final Context context) {

		try {

			try {
				CognitoCachingCredentialsProvider credentialsProvider = CommonUtility.getInitialCognitoPoolID
						(context);
				if (credentialsProvider != null) {
					credentialsProvider.clear();
				}
			} catch (NullPointerException nullPointerException) {
				NiraLog.printStackTrace(nullPointerException);
			}

			NiraFirebase.shared.onLogout();

			String branchInstance = "";
			Branch.getAutoInstance(context).setIdentity(branchInstance);

			logoutFB();

			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("DID_USER_LOGOUT", true);
			// NEW_TASK lets the login screen start from a non-activity context. CLEAR_TOP removes
			// activities above an existing LoginActivity.
			int flagsForIntent = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
			intent.setFlags(flagsForIntent);
			context.startActivity(intent);

			// clearData runs after startActivity, so the login screen can start while tables are
			// still being deleted on their own thread.
			clearData(context);

		} catch (Exception e) {
			NiraLog.printStackTraceDev(e);
			clearData(context);
		}

	}

	/**
	 * Logout from facebook app
	 */
	public static void logoutFB() {
		// Any exception from the Facebook SDK is logged and ignored.
		try {
			if (LoginManager.getInstance() != null) {
				LoginManager.getInstance().logOut();
			}
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
	}

	public static void navigateToTorvenor(SuperActivity superActivity, String documentId, String identifier) {

		// Screen recording is paused before the eSign SDK starts an OTP-mode signing of the
		// document. The configured logo is used, with production or stage mode chosen by build
		// type. Setup errors are logged and ignored.
		UXCam.pauseScreenRecording();

		try {

			Torvenor torvenor = new Torvenor();
			TorvenorConfig config = new TorvenorConfig();
			String niraLogo = getConfigData("KEY_NIRA_APP_LOGO");
			config.setLogo(niraLogo);

			if (isProdEnv()) {
				config.setEnvironment(TorvenorEnvironment.PRODUCTION);
			} else {
				config.setEnvironment(TorvenorEnvironment.STAGE);
			}

			config.setServiceMode(TorvenorServiceMode.OTP);
			torvenor.init(superActivity, config);
			torvenor.esign(documentId, identifier);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

	}

	public static void openWhatsappQueryDialog(Activity activity, DBUser currentUserInfo) {

		// Both arguments must be non-null for the support toast to show.
		if (activity == null || currentUserInfo == null) {
			return;
		}

		showToast(activity, "Please contact support@lender.example for help.");
	}

	/**
	 * Reads "N year(s)" or "N month(s)" from the first comma-separated part, keeping only its
	 * digits. The second part is always treated as months. Example: "2 years, 3 months" gives {2,
	 * 3}, and "5 months" gives {0, 5}. A matched part with no digits makes parseInt("") throw
	 * NumberFormatException to the caller.
	 */
	public static int[] parseExperience(String experience) {
		int yearValue = 0, monthValue = 0;

		String[] words = experience.split(",");

		if (words.length >= 1) {
			if (words[0].contains("year")) {
				yearValue = Integer.parseInt(words[0].trim().replaceAll("[^\\d]", "")
						.replaceAll(" ", ""));
			} else if (words[0].contains("month")) {
				monthValue = Integer.parseInt(words[0].trim().replaceAll("[^\\d]", "")
						.replaceAll(" ", ""));
			}
		}

		if (words.length >= 2) {
			monthValue = Integer.parseInt(words[1].trim().replaceAll("[^\\d]", "").replaceAll(" ",
					""));
		}

		return new int[]{yearValue, monthValue};
	}

	/**
	 * this function parses the xml to hashMap
	 *
	 * @param barcode
	 * @return
	 */
	public static HashMap parseXmlResult(String barcode) {
		try {

			String valuesString = barcode;
			String wellformedXML = "";

			// An unclosed PrintLetterBarcodeData tag is made self-closing by turning every ">"
			// into "/>", which gives the pull parser well-formed XML.
			if (valuesString.startsWith("<PrintLetterBarcodeData") && !valuesString.endsWith("/>")) {
				wellformedXML = valuesString.replace(">", "/>");
			} else {
				wellformedXML = valuesString;
			}

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser myparser = factory.newPullParser();

			myparser.setInput(new ByteArrayInputStream(wellformedXML.getBytes(Charset.forName
					("UTF-8"))), null);
			int event = myparser.getEventType();
			String name;

			String an = null, av = null;
			HashMap aadhaarInfo = new HashMap();

			// Only start tags are handled. The attributes of PrintLetterBarcodeData and QDA
			// elements, matched ignoring case, go into one map, so an attribute name seen twice
			// keeps the later value. Any parse error returns null.
			while (event != XmlPullParser.END_DOCUMENT) {
				name = myparser.getName();
				switch (event) {
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("PrintLetterBarcodeData")) {
							for (int i = 0; i < myparser
									.getAttributeCount(); i++) {
								an = myparser.getAttributeName(i);
								av = myparser.getAttributeValue(i);

								aadhaarInfo.put(an, av);
							}

						} else if (name.equalsIgnoreCase("QDA")) {

							for (int i = 0; i < myparser
									.getAttributeCount(); i++) {
								an = myparser.getAttributeName(i);
								av = myparser.getAttributeValue(i);

								aadhaarInfo.put(an, av);
							}
						}
				}

				event = myparser.next();
			}

			return aadhaarInfo;
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Serializes the map as a JSON object string, the form getPreferenceMapFromJsonString reads
	 * back. A null map gives null.
	 */
	public static String preferenceToString(Map<String, Integer> map) {
		JSONObject jsonObject = null;

		if (map != null) {
			try {
				jsonObject = new JSONObject(map);

			} catch (Exception e) {
				NiraLog.printStackTrace(e);
			}
		}
		return jsonObject != null ? jsonObject.toString() : null;
	}

	/**
	 * getCibilScore reads this back, and clearData leaves the key in place.
	 */
	public static void saveCibilScore(int cibilScore) {
		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("CibilScore", cibilScore);
		editor.apply();
	}

	/**
	 * Feeds getInstitutionLastUpdatedDate, the date behind the College entry.
	 */
	public static void saveCollegeLastUpdatedDate(String lastUpdatedDate) {
		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("institution_last_updated_date", lastUpdatedDate);
		editor.apply();
	}

	/**
	 * Feeds getOrganizationLastUpdatedDate, the date sent for the Company entry.
	 */
	public static void saveComapanyLastUpdatedDate(String lastUpdatedDate) {
		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("organization_last_updated_date", lastUpdatedDate);
		editor.apply();
	}

	/**
	 * Feeds getConfigurationLastUpdatedDate, the date sent for the Configuration entry.
	 */
	public static void saveConfigurationLastUpdatedDate(String lastUpdatedDate) {
		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("CONFIGURATION_LAST_UPDATED_DATE", lastUpdatedDate);
		editor.apply();
	}

	/**
	 * Feeds getReferenceLastUpdatedDate, the date sent for the Reference entry.
	 */
	public static void saveDBReferenceLastUpdatedDate(String lastUpdatedDate) {
		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("DBREFERENCE_LAST_UPDATED_DATE", lastUpdatedDate);
		editor.apply();
	}

	public static void saveDialogShownForApprovalBreach(Context currentContext, boolean value) {
		getSharedPref(currentContext).edit().putBoolean("FEDERAL_APPROVAL_BREACH", value).apply();
	}

	/**
	 * getFacebookAccessToken reads this back, and clearData leaves it in place.
	 */
	public static void saveFacebookAccessToken(String facebookAccessToken) {

		Context context = NiraApplication.getInstance();
		SharedPreferences sharedPref = getSharedPref(context);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("facebookAccessToken", facebookAccessToken);
		editor.apply();
	}

	public static void saveIsSameAadharAddress(boolean isSameAsAuth, Context currentContext) {
		getSharedPref(currentContext).edit().putBoolean("isSameAsAadhaarAddress", isSameAsAuth).apply();
	}

	public static void saveLoanApprovedHurryScreen(Context currentContext, boolean value) {
		getSharedPref(currentContext).edit().putBoolean("NBFC", value).apply();
	}

	/**
	 * Stores the link flag both as a boolean and as 1 or 0, with the user's id, through
	 * BackgroundTaskUtility under DB_AADHAAR. user must be non-null whenever dbAadhaar is.
	 * Otherwise the NullPointerException is caught, and neither the save nor the analytics
	 * property happens. With a null dbAadhaar, only the property is set.
	 */
	public static void saveMobileLinkedWithAadhaarInfo(boolean isMobileLinked, DBUser
			user, DBAadhaar dbAadhaar) {
		try {

			if (dbAadhaar != null) {
				dbAadhaar.setMobileLinkedWithAadhaar(isMobileLinked);
				dbAadhaar.setMobileNoLinkedWithAadhaar(isMobileLinked ? 1 : 0);
				dbAadhaar.setUserID(user.getUserID());

				BackgroundTaskUtility.storeDataLocally("DB_AADHAAR", dbAadhaar);
			}

			NiraFirebase.shared.setUserProperty("ADDHAR_LINKED", isMobileLinked ? "yes" : "no");

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
	}

	public static void savePreApproved(Context currentContext) {
		getSharedPref(currentContext).edit().putBoolean("PreApproval", true).apply();
	}

	/**
	 * Delegates to getUUID, which already generates and stores an id when none is saved.
	 */
	public static void saveUUID(Context currentContext) {
		String uuid = getUUID(currentContext);
		if (!(isValidString(uuid))) {
			SharedPreferences sharedPref = getSharedPref(currentContext);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("UUID_AS_DEVICE_ID", generateUUID());
			editor.apply();
		}
	}

	/**
	 * Registers an inexact daily wake-up alarm that starts ReadUserPhoneDetailsService, first due
	 * now. The request code is fixed and FLAG_UPDATE_CURRENT is set, so repeated calls reuse one
	 * PendingIntent and replace the alarm instead of adding another.
	 */
	public static void schedulePhoneDetailsSyncService(Context currentContext) {

		try {
			AlarmManager alarmMgr = (AlarmManager) currentContext.getSystemService(Context.ALARM_SERVICE);
			PendingIntent alarmIntent = PendingIntent.getService(currentContext, 234, new Intent
							(currentContext, ReadUserPhoneDetailsService.class),
					PendingIntent.FLAG_UPDATE_CURRENT);

			alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager
					.INTERVAL_DAY, alarmIntent);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}
	}

	/**
	 * Logs a CONTACT_US_EMAIL_ event with the source appended. It then opens a chooser of email
	 * apps, since ACTION_SENDTO with "mailto:" matches only those. The message is addressed to
	 * NIRA_EMAIL_ADDRESS, or a built-in address when blank.
	 */
	public static void sendEmailToNIRA(Context currentContext, String source) {

		if (currentContext == null) {
			currentContext = NiraApplication.getInstance();
		}

		NiraFirebase.shared.logEvent("CONTACT_US_EMAIL_" + source);
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:"));
		String niraEmailAddress = getConfigData("NIRA_EMAIL_ADDRESS");
		if (!CommonUtility.isValidString(niraEmailAddress)) {
			niraEmailAddress = "Support<support@lender.example>";
		}
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{niraEmailAddress});
		currentContext.startActivity(Intent.createChooser(intent, currentContext.getString(R.string.send_email)));
	}

	/**
	 * Sends a crash report through a SendEmailToNira BackgroundTask. The HTML body holds the
	 * stored user's id and the error text, and the subject carries today's IST date. With no
	 * stored user, the USER_ID placeholder stays. Production and other builds use different
	 * recipient lists.
	 */
	public static void sendErrorEmailToNira(String error) {

		String htmlString = "<p>user id: USER_ID</p>";
		NiraRepository niraRepository = NiraApplication.getInstance().getNiraRepository();
		DBUser currentUserInfo = niraRepository.getUser();
		try {
			htmlString = htmlString.replace("USER_ID", currentUserInfo.getUserID());
		} catch (NullPointerException e) {
			NiraLog.printStackTrace(e);
		}

		htmlString = htmlString + "<br></br>" + "<p>" + error + "</p>";
		String subject = "EMI.java crashed on app " + getCurrentDate();
		String senderEmailAddress = "developer.one@lender.example, developer.two@lender.example";
		if (CommonUtility.isProdEnv()) {
			senderEmailAddress = "engineering@lender.example";
		}
		EmailInput emailInput = new EmailInput(htmlString, senderEmailAddress, subject);

		Context currentContext = NiraApplication.getInstance().getApplicationContext();

		BackgroundTask backgroundTask = new BackgroundTask(currentContext, null, "SendEmailToNira", emailInput);
		backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public static void setActualImage(Context currentCotext, ImageView imgView, String s3ObjectKey, String
			bucketName) {

		// The signed URL is built for the bucket named by the S3_BUCKET_NIRA_DOCUMENTS setting,
		// and Glide loads it into the view. A blank URL leaves the view unchanged.
		String fileUrl = AWSUploadUtil.generatSignedS3Url(CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS"),
				s3ObjectKey);

		if (isValidString(fileUrl)) {
			NiraLog.d("PIC_FILE_URL ", fileUrl);

			Glide.with(currentCotext)
					.load(fileUrl)
					.into(imgView);
		}
	}

	/**
	 * Makes the field read-only: with no key listener typing does nothing, and the field shows no
	 * cursor and takes no focus.
	 */
	public static void setEditableFalse(EditText editText) {
		if (editText != null) {
			editText.setKeyListener(null);
			editText.setCursorVisible(false);
			editText.setPressed(false);
			editText.setFocusable(false);
		}
	}

	public static void setNotificationCount(Context currentContext, String key, int value) {
		getSharedPref(currentContext).edit().putInt(key, value).apply();
	}

	public static void setTTLForFetchReferenceData(Context currentContext) {
		// Stamps the current epoch milliseconds as text under fetchRefData; TTLCompleteCheck
		// parses it with Long.parseLong.
		getSharedPref(currentContext).edit().putString("fetchRefData", "" + System
				.currentTimeMillis()).apply();
	}

	public static void setTTLForPINCode(Context currentContext) {
		// Same stamp under fetchPinCode, checked against Constants.TTL_FETCH_PIN_CODE when the
		// sync map is built.
		getSharedPref(currentContext).edit().putString("fetchPinCode", "" + System
				.currentTimeMillis()).apply();
	}

	public static void setTTLForPhoneDetails(Context currentContext) {
		// Same stamp under readPhoneDetails, which getTTLForPhoneDetails returns and clearData
		// removes.
		getSharedPref(currentContext).edit().putString("readPhoneDetails", "" + System
				.currentTimeMillis()).apply();
	}

	/**
	 * Shows a long toast on the main thread; the message "Error" is not shown
	 *
	 * @param message
	 */
	public static void showToast(final Context context, final String message) {

		// Posting to the main looper lets this be called from background threads. The "Error"
		// check ignores case, and a null message passes it.
		try {
			if (!"Error".equalsIgnoreCase(message)) {

				final Context finalContext = context != null ? context : NiraApplication.getInstance();
				if (finalContext == null) {
					return;
				}
				final android.os.Handler handler = new Handler(Looper.getMainLooper());
				handler.post(() -> Toast.makeText(finalContext, message, Toast.LENGTH_LONG).show());
			}
		} catch (Exception e) {
			NiraLog.printStackTraceDev(e);
		}

	}

	public static void startLatePaymentNotificationService(Context currentContext) {
		try {

			// On Lollipop and later, LatePaymentNotificationService is scheduled with
			// DateUtils.DAY_IN_MILLIS. Older versions schedule nothing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				long oneHour = DateUtils.DAY_IN_MILLIS;
				LatePaymentNotificationService.schedule(currentContext, oneHour);

			}

		} catch (IllegalArgumentException | IllegalStateException e) {
			NiraLog.printStackTraceDev(e);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}


	}

	public static void startLocationService(Context currentContext) {
		try {

			// On Lollipop and later, LocationService is scheduled as persisted periodic job 0,
			// daily, on any network. In production an already pending job 0 returns without
			// scheduling. Other builds schedule again, which replaces the job with the same id.
			// Below Lollipop, LocationServiceAPIBelow19 is used when Play services are available.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// More than Lollipop version

				long POLL_FREQUENCY = DateUtils.DAY_IN_MILLIS;  // 1 day

				ComponentName componentName = new ComponentName(currentContext, LocationService
						.class);

				JobInfo info = new JobInfo.Builder(0, componentName)
						.setPersisted(true)
						.setPeriodic(POLL_FREQUENCY)
						.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
						.build();


				JobScheduler jobScheduler = (JobScheduler) currentContext.getSystemService(Context
						.JOB_SCHEDULER_SERVICE);


				List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();

				for (JobInfo jobInfo : allPendingJobs) {
					NiraLog.d("LocationService scheduled jobs ", jobInfo.toString());

					if (CommonUtility.isProdEnv() && jobInfo.getId() == 0) {
						return;
					}
				}

				int result = jobScheduler.schedule(info);

				// Only a successful schedule logs the LOCATION_JOBSCHEDULER event.
				if (result == JobScheduler.RESULT_SUCCESS) {
					NiraFirebase.shared.logEvent("LOCATION_JOBSCHEDULER");
					NiraLog.d("LocationService", "Job scheduled!");
				} else {
					NiraLog.d("LocationService", "Job not scheduled");
				}

			} else {
				// lower than Lollipop version
				final int googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable
						(currentContext);
				if (googlePlayStatus == ConnectionResult.SUCCESS) {
					LocationServiceAPIBelow19.scheduleRepeat(currentContext);
				}

				// This event is logged whether or not Play services were available.
				NiraFirebase.shared.logEvent("LOCATION_GOOGLEAPI");
			}
		} catch (IllegalArgumentException e) {
			NiraLog.printStackTraceDev(e);
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

	}

	/**
	 * Cancels every pending JobScheduler job of this app, not only job 0. Below Lollipop it does
	 * nothing, so the LocationServiceAPIBelow19 schedule stays.
	 */
	public static void stopLocationService(Context currentContext) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// More than Lollipop version

			JobScheduler jobScheduler = (JobScheduler) currentContext.getSystemService(Context
					.JOB_SCHEDULER_SERVICE);

			List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();

			for (JobInfo jobInfo : allPendingJobs) {
				NiraLog.d("LocationService removing jobs ", jobInfo.toString());

				jobScheduler.cancel(jobInfo.getId());
			}

		}
	}

	/**
	 * If data connection is OK then sync local DB with server
	 *
	 */
	public static void syncData() {

		try {
			Context currentContext = NiraApplication.getInstance();

			if (checkDataConnection(currentContext)) {
				// Starts three independent tasks. User data and notifications each run on a new
				// cached thread pool. The reference fetch, carrying the map from
				// getTableNameAndLastUpdatedDates, runs on the shared AsyncTask pool. They run in
				// parallel, in no fixed order.
				BackgroundTask backgroundTask = new BackgroundTask(currentContext, "syncUserData");
				backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());

				new BackgroundTask(currentContext, "Notification",
						SharedPrefUtil.getNotificationLastUpdatedDate()).executeOnExecutor(Executors.newCachedThreadPool());

				FetchRefInput refInput = new FetchRefInput("key-temporary");
				refInput.setHashMap(getTableNameAndLastUpdatedDates());
				NiraLog.d("SYNC_DATA 3", refInput + "");
				new BackgroundTask(currentContext, "fetchRefData", refInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			} else {
				showToast(currentContext, currentContext.getResources().getString(R.string.no_internet));
			}
		} catch (RejectedExecutionException rejectedExecutionException) {

			NiraLog.printStackTraceDev(rejectedExecutionException);
		}

	}

	/**
	 * If data connection is OK then sync reference data with server, and user data and notifications too when
	 * asked for
	 *
	 */
	public static void syncData(boolean syncUserData) {

		Context currentContext = NiraApplication.getInstance();

		if (checkDataConnection(currentContext)) {
			// Reference data is always requested; user data and notifications only when
			// syncUserData is true.
			if (syncUserData) {
				BackgroundTask backgroundTask = new BackgroundTask(currentContext, "syncUserData");
				backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());

				new BackgroundTask(currentContext, "Notification",
						SharedPrefUtil.getNotificationLastUpdatedDate()).executeOnExecutor(Executors.newCachedThreadPool());
			}

			FetchRefInput refInput = new FetchRefInput("key-temporary");
			refInput.setHashMap(getTableNameAndLastUpdatedDates());
			NiraLog.d("SYNC_DATA 3", refInput + "");
			new BackgroundTask(currentContext, "fetchRefData", refInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else {
			showToast(currentContext, currentContext.getResources().getString(R.string.no_internet));
		}

	}

	/**
	 * If data connection is OK then sync local DB with server
	 *
	 */
	public static void syncUserData(Context currentContext) {
		try {

			if (checkDataConnection(currentContext)) {
				BackgroundTask backgroundTask = new BackgroundTask(currentContext, "syncUserData");
				// Runs only the user-data task, on the shared AsyncTask pool.
				backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				showToast(currentContext, currentContext.getResources().getString(R.string.no_internet));
			}
		} catch (RejectedExecutionException rejectedExecutionException) {

			NiraLog.printStackTraceDev(rejectedExecutionException);
		}

	}

	public static void uploadFileToS3(ArrayList<Uri> uris, String documentType, Activity activity,
	                                  SuperFragment currentFragment) {

		// Offline, only the no_internet toast shows. Otherwise the progress dialog opens, so
		// activity must be a MainActivity. Each uri is keyed as "documentType:index" from 1, so
		// "PAN" with two uris gives "PAN:1" and "PAN:2". An uploadKYCDocToS3 task then starts on a
		// new cached pool. A null or empty list shows the aadhaar_error toast instead.
		if (checkDataConnectionAndShowError(activity)) {

			if (activity != null) {
				((MainActivity) activity).showProgressDialog(null);
			}

			if (uris != null && uris.size() > 0) {

				HashMap<String, Uri> imagesInfo = new HashMap<>();

				int i = 1;
				//Key each uri by document type and its position
				for (Uri uri1 : uris) {
					String documentKeyNumber = documentType + ":" + i++;
					imagesInfo.put(documentKeyNumber, uri1);
				}

				UploadFileToS3Input s3Input = new UploadFileToS3Input(imagesInfo);

				//Upload the files to S3
				BackgroundTask backgroundTask = new BackgroundTask(activity, currentFragment, "uploadKYCDocToS3",
						s3Input);
				backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());
			} else {
				showToast(activity, activity.getResources().getString(R.string.aadhaar_error));
			}
		}

	}

	public static void uploadLocation(Location location, Context currentContext) {
		try {
			// Only positive latitude and longitude pass, so a null location or any value at or
			// below zero returns early.
			if (location == null || location.getLatitude() <= 0 || location.getLongitude() <= 0) {
				return;
			}

			NiraLog.d(TAG, "uploadLocation " + location);

			ArrayList<String> s3Urls = new ArrayList<>();

			NiraApplication application = NiraApplication.getInstance();

			NiraRepository niraRepository = application.getNiraRepository();

			// Loads the user on the io scheduler and hands the result to LocationPingObserver on
			// the main thread, together with the location, the context and an empty URL list.
			niraRepository.findUser()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new LocationPingObserver(location, currentContext, s3Urls));

		} catch (EmptyResultSetException e) {
			NiraLog.printStackTraceDev(e);
		} catch (Exception e) {
			NiraLog.printStackTraceDev(e);
		}
	}

	public static String getNiraDisbursalContactNumber(DBNBFCMapping nbfcMapping) {

		// A null mapping or a blank NBFC name is treated as the fixed name checked next, which
		// returns that name's built-in number. Otherwise it behaves like the String overload.
		String nbfcName = nbfcMapping != null && isValidString(nbfcMapping.getNbfc()) ? nbfcMapping.getNbfc() :
				"Apollo";
		String niraDisbursalContactNumber = getConfigData("NIRA_DISBURSAL_CONTACT_NUMBER");
		if ("Apollo".equalsIgnoreCase(nbfcName)) {
			return "919000000001";
		} else if (CommonUtility.isValidString(niraDisbursalContactNumber)) {
			return niraDisbursalContactNumber;
		} else {
			return "919000000002";
		}
	}

	/**
	 * Today as dd-MM-yyyy in the device zone; getCurrentDate instead gives yyyy-MM-dd in IST.
	 */
	public static String getDate() {

		String dateOnly;
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		try {
			//get current date time with Date()
			Date date = new Date();

			dateOnly = df.format(date);

			return dateOnly;

		} catch (Exception e) {
			NiraLog.printStackTrace(e);
			return null;
		}

	}

	/**
	 * A null date gives "". Otherwise the result is "<month> <day>, <year>" in the device zone, as
	 * in the String overload.
	 */
	public static String formatDateAsReadable(Date date, Context currentContext) {

		if (date == null) {
			return "";
		}

		try {
			String monthName;
			int year, month, day;

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			monthName = getMonthName(month, currentContext);

			return monthName + " " + day + ", " + year;
		} catch (Exception e) {
			NiraLog.printStackTrace(e);
		}

		return "";
	}

	public static String getMakerCheckerNumber() {
		return "919000000004";
	}

	public static String getNiraApprovalsNumber() {
		return "919000000005";
	}

	public static String getNiraCollectionsNumber() {
		return "919000000006";
	}

	/**
	 * monthNumber follows Calendar.MONTH, with 0 for January. With a context, names come from
	 * string resources and values outside 0-11 give "". Without one, English abbreviations are
	 * used and such values throw ArrayIndexOutOfBoundsException.
	 */
	private static String getMonthName(int monthNumber, Context currentContext) {
		//Fall back to English names when no context is given
		if (currentContext == null) {
			String[] monthName = {"Jan", "Feb",
					"Mar", "Apr", "May", "Jun", "Jul",
					"Aug", "Sep", "Oct", "Nov", "Dec"};
			return monthName[monthNumber];
		}

		switch (monthNumber) {
			case 0:
				return currentContext.getString(R.string.Jan);
			case 1:
				return currentContext.getString(R.string.Feb);
			case 2:
				return currentContext.getString(R.string.Mar);
			case 3:
				return currentContext.getString(R.string.Apr);
			case 4:
				return currentContext.getString(R.string.May);
			case 5:
				return currentContext.getString(R.string.Jun);
			case 6:
				return currentContext.getString(R.string.Jul);
			case 7:
				return currentContext.getString(R.string.Aug);
			case 8:
				return currentContext.getString(R.string.Sep);
			case 9:
				return currentContext.getString(R.string.Oct);
			case 10:
				return currentContext.getString(R.string.Nov);
			case 11:
				return currentContext.getString(R.string.Dec);
			default:
				return "";
		}
	}

	/**
	 * Formats any epoch-millisecond instant as UTC ISO-8601 with milliseconds and a literal Z, the
	 * same form getTime gives for now.
	 */
	static String formatIsoTimestamp(long timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		Date date = calendar.getTime();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(date);
	}

	/**
	 * Buckets a salary with lower-inclusive, upper-exclusive bounds: 15000 gives "15k-20k" and
	 * 99999 gives "80k-100k". Zero and negative values fall through to ">1lac", the same as 100000
	 * and above.
	 */
	public static String getSalaryRange(long salary) {
		if (salary > 0 && salary < 15000)
			return "<15k";
		else if (salary >= 15000 && salary < 20000)
			return "15k-20k";
		else if (salary >= 20000 && salary < 40000)
			return "20k-40k";
		else if (salary >= 40000 && salary < 60000)
			return "40k-60k";
		else if (salary >= 60000 && salary < 80000)
			return "60k-80k";
		else if (salary >= 80000 && salary < 100000)
			return "80k-100k";
		else
			return ">1lac";
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
		// The cast to the type variable is erased, so the original checked exception is thrown
		// unchanged. At the call site T is inferred as RuntimeException, so no throws clause is
		// needed there. The RuntimeException return type lets callers write throw
		// throwUnchecked(e).
		throw (T) throwable;
	}

}
