/*
 * Builds payment request beans with fixed sample values, asks each for a transaction token, and
 * classifies the returned string by its prefix. Replies starting with ERR, EX or RE are printed
 * whole. Any other reply is split on "&", and the first segment minus its first four characters is
 * printed. The two entry points differ in request type, service address and the fields they fill.
 */
package com.tp.pg.util;

public class TestTWD {

	public static void main(String[] args) {

		try {

			TransactionRequestBean bean = new TransactionRequestBean();
			bean.setStrRequestType("TKN");
			bean.setStrMerchantCode("YOUR_MERCHANT_CODE");
			bean.setWebServiceLocator("https://pgtest.example/PaymentGateway/services/TransactionDetailsNew");
			bean.setKey("YOUR_KEY_16BYTES".getBytes());
			bean.setIv("YOUR_IV_16_BYTES".getBytes());
			bean.setMerchantTxnRefNumber("2TXN0002");
			bean.setStrAmount("12.00");
			bean.setTxnDate("08-02-2016");
			// The transaction type and subtype codes go with request type "TKN"; main9 sets
			// neither.
			bean.setStrTxnType("001");
			bean.setStrTxnSubType("002");
			bean.setStrTPSLTxnID("b264b455-7fe7-4930-b9c6-87cd4a6b9b1e");
			
			System.out.println("DATA :" + bean.toString());
			String strRes = bean.getTransactionToken();

			// The prefix check runs before any splitting, so error-style replies skip the
			// substring call.
			if (strRes.startsWith("ERR") || strRes.startsWith("EX") || strRes.startsWith("RE")) {
				System.out.println("URL Data :" + strRes);
			} else {
				TransactionResponseBean _transactionResponseBean = new TransactionResponseBean();
				// For a reply "abc=XYZ&def=1", tokens[0] is "abc=XYZ".
				String tokens[] = strRes.split("&");
				String strRequestData = tokens[0];
				// Dropping the first four characters turns "abc=XYZ" into "XYZ"; a first segment
				// shorter than four characters throws StringIndexOutOfBoundsException, which the
				// outer catch prints.
				strRequestData = strRequestData.substring(4, strRequestData.length());
				System.out.println("strRes [" + strRequestData + "]");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	public static void main9(String[] args) {

		try {

			TransactionRequestBean transactionRequestBean = new TransactionRequestBean();

			transactionRequestBean.setStrRequestType("T");
			transactionRequestBean.setStrMerchantCode("YOUR_MERCHANT_CODE");
			// Unlike main, this request targets a different service host and adds cart, currency,
			// return address, bank code and customer contact fields.
			transactionRequestBean.setWebServiceLocator("https://pgprod.example/PaymentGateway/services/TransactionDetailsNew");
			transactionRequestBean.setStrTPSLTxnID("229804");
			
			transactionRequestBean.setKey("YOUR_KEY_16BYTES".getBytes());
			transactionRequestBean.setIv("YOUR_IV_16_BYTES".getBytes());
			
			
			
			transactionRequestBean.setMerchantTxnRefNumber("TXN0002");
			transactionRequestBean.setStrAmount("11.00");
			transactionRequestBean.setStrShoppingCartDetails("Test_11.00_0.0");
			transactionRequestBean.setStrCurrencyCode("INR");
			transactionRequestBean.setStrITC("email:customer@mail.example");
			transactionRequestBean.setStrReturnURL("https://pgtest.example/MerchantIntegrationClient/Responsepayload.jsp ");
			transactionRequestBean.setTxnDate("06-02-2016");
			transactionRequestBean.setStrBankCode("9980");
			
			
			transactionRequestBean.setStrCustomerName("xyz");
			transactionRequestBean.setStrMobileNumber("9000000002");
			transactionRequestBean.setStrEmail("customer@mail.example");
			
			
			
			System.out.println("DATA :" + transactionRequestBean.toString());

			String strRes = transactionRequestBean.getTransactionToken();

			// A null reply would throw NullPointerException here, which the surrounding catch
			// prints.
			if (strRes.startsWith("ERR") || strRes.startsWith("EX") || strRes.startsWith("RE")) {
				System.out.println("URL Data :" + strRes);
			} else {
				TransactionResponseBean _transactionResponseBean = new TransactionResponseBean();
				String tokens[] = strRes.split("&");
				String strRequestData = tokens[0];
				strRequestData = strRequestData.substring(4, strRequestData.length());	
				System.out.println("strRes [" + strRequestData + "]");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
