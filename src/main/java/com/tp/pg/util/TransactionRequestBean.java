package com.tp.pg.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A payment-gateway request. getTransactionToken encrypts the request fields with the merchant's
 * AES key and IV (AESFinal) and posts them to the web service locator; it returns the service's
 * answer, "ERR" and the HTTP status when the service refuses, or "EX" and the cause when the call
 * fails.
 */
public class TransactionRequestBean {

	/** The request fields in the order they were set; toString and the request text list them. */
	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	private byte[] key;
	private byte[] iv;
	private String webServiceLocator;
	private String logPath;

	public void setKey(byte[] key) {
		this.key = key;
	}

	public void setIv(byte[] iv) {
		this.iv = iv;
	}

	public void setWebServiceLocator(String webServiceLocator) {
		this.webServiceLocator = webServiceLocator;
	}

	/** A file to which each encrypted request is appended. */
	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}

	public void setStrRequestType(String value) {
		fields.put("requestType", value);
	}

	public void setStrMerchantCode(String value) {
		fields.put("merchantCode", value);
	}

	public void setMerchantTxnRefNumber(String value) {
		fields.put("merchantTxnRefNumber", value);
	}

	public void setStrAmount(String value) {
		fields.put("amount", value);
	}

	public void setStrCurrencyCode(String value) {
		fields.put("currencyCode", value);
	}

	public void setStrITC(String value) {
		fields.put("itc", value);
	}

	public void setStrReturnURL(String value) {
		fields.put("returnURL", value);
	}

	public void setStrShoppingCartDetails(String value) {
		fields.put("shoppingCartDetails", value);
	}

	public void setTxnDate(String value) {
		fields.put("txnDate", value);
	}

	public void setStrBankCode(String value) {
		fields.put("bankCode", value);
	}

	public void setStrTPSLTxnID(String value) {
		fields.put("tpslTxnID", value);
	}

	public void setStrTxnType(String value) {
		fields.put("txnType", value);
	}

	public void setStrTxnSubType(String value) {
		fields.put("txnSubType", value);
	}

	public void setStrMMID(String value) {
		fields.put("mmid", value);
	}

	public void setStrOTP(String value) {
		fields.put("otp", value);
	}

	public void setCardID(String value) {
		fields.put("cardID", value);
	}

	public void setCustID(String value) {
		fields.put("custID", value);
	}

	public void setCardName(String value) {
		fields.put("cardName", value);
	}

	public void setCardNo(String value) {
		fields.put("cardNo", value);
	}

	public void setCardCVV(String value) {
		fields.put("cardCVV", value);
	}

	public void setCardExpMM(String value) {
		fields.put("cardExpMM", value);
	}

	public void setCardExpYY(String value) {
		fields.put("cardExpYY", value);
	}

	public void setStrCustomerName(String value) {
		fields.put("customerName", value);
	}

	public void setStrMobileNumber(String value) {
		fields.put("mobileNumber", value);
	}

	public void setStrEmail(String value) {
		fields.put("email", value);
	}

	public String getTransactionToken() {
		try {
			String msg = AESFinal.encrypt(toString(), iv, key);
			log(msg);
			HttpURLConnection connection = (HttpURLConnection) new URL(webServiceLocator).openConnection();
			connection.setDoOutput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(60000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			String body = "msg=" + URLEncoder.encode(msg, "UTF-8")
					+ "&merchantCode=" + URLEncoder.encode(fields.get("merchantCode"), "UTF-8");
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				return "ERR" + status + " " + connection.getResponseMessage();
			}
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			InputStream in = connection.getInputStream();
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					response.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			return response.toString("UTF-8").trim();
		} catch (Exception e) {
			return "EX " + e;
		}
	}

	/** A failure to write the log is printed and does not stop the request. */
	private void log(String msg) {
		if (logPath == null) {
			return;
		}
		try {
			File file = new File(logPath);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Writer writer = new FileWriter(file, true);
			try {
				writer.write(new Date() + " " + fields.get("merchantTxnRefNumber") + " " + msg + "\n");
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The request text: the fields as key=value, separated by '|'. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (text.length() > 0) {
				text.append('|');
			}
			text.append(field.getKey()).append('=').append(field.getValue());
		}
		return text.toString();
	}
}
