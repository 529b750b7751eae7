/*
 * Provides a helper that parses two-level delimited text into an insertion-ordered map, plus three
 * entry points that drive the payment bean classes with fixed sample data. One sets key and IV
 * bytes and an encrypted payload on a response bean, then prints what getResponsePayload returns.
 * Another passes a fixed encrypted string with the same key and IV bytes to AESFinalNew.decryptHxT
 * and prints the result. The third fills a request bean with transaction, card and customer
 * fields, prints its toString, then prints the token that getTransactionToken returns.
 */
package com.tp.pg.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Test {

	// Splits the text into entries by the first separator, then each entry into key/value pairs by the second
	public static LinkedHashMap<Object, Object> getSplitString(String strText, String strSepartorOne,
			String strSepartorTwo) {
		LinkedHashMap<Object, Object> rtnMap = new LinkedHashMap<Object, Object>();
		StringTokenizer stkPipeToken = new StringTokenizer(strText, strSepartorOne);
		while (stkPipeToken.hasMoreElements()) {
			Object token = stkPipeToken.nextElement();
			StringTokenizer stkColonToken = new StringTokenizer(token.toString(), strSepartorTwo);
			// One entry can hold several pairs: "a:1:b:2" inside a single entry gives a=1 and b=2,
			// because tokens are consumed two at a time until the entry runs out.
			while (stkColonToken.hasMoreElements()) {
				// Java evaluates the key argument first, so the ternary's hasMoreElements check
				// sees the tokenizer after the key is taken; a trailing key with no value maps to
				// "", and a repeated key overwrites its value but keeps its first position.
				rtnMap.put(stkColonToken.nextElement(), stkColonToken.hasMoreElements() ? stkColonToken.nextElement()
						: "");
			}
		}
		return rtnMap;

	}
	
	
	public static void main(String[] args) {

		// Any exception from the bean, including ones raised while the payload is processed, is
		// caught and only printed.
		try {

			
			TransactionResponseBean transactionResponseBean = new TransactionResponseBean();
			// The key and IV are set before the payload is read back through the getter, so the
			// bean holds all three when getResponsePayload runs.
			transactionResponseBean.setIv("YOUR_IV_16_BYTES".getBytes());
			transactionResponseBean.setKey("YOUR_KEY_16BYTES".getBytes());
			transactionResponseBean
					.setResponsePayload("DohOa8bA5jbgbkhDLBOZXXRx5ecJQGDuqJvUeVVGdQFNDXYR8SZN+3Mn2A0RIYzgzyJENfFnYq8GlTB2WcSNle4Gpd9vlowTOx/oc1YbJMuKnO21hETXHyPl4LpDe6+cRlewpou4nOKgHfF8zny/0GMIrDU2icFn8jFo/7fApkk3cJ4PyrD/fvx6ud9mgC0sWnNrtn8/HSjKyApw1FI7YMeiTMwjluQTcK35O7DtZmnOxfkntePIAy9aSvfjizZibhDts2u4byoNxSHX+40g3nMPS/qbAEOHCJHsmXvqD/3GUh3SpxYX8jnQUDTwNZMIsAOWxHf+Pz8t/0wrFBSeq+8xCULgBcQqNZDEESlpLhNfh7dILYZf7sBvoHrUAFobYGNA3cmfDis1hGDXwJ/ekeQOaGWkb5kdS+q18yk1xUyQHFFJFZ3LCHVYFRHDQyE23RIvfOgfPpDLK5Lx90UbTw8gzenp4LEfsThTRP39ZNYYW2V5Jn7chpFNm2JHOQNHxys+ycAkVNDKBVGSm8JmPYQ8v/cgWuaTVQFVt9Z/ukeaStyRU2oOtBkzybuwjFV8VWex/kf6QsK708sbQe193EeFMjRI4BzPMtsTTllCFjQDSBxjIQlQ5smB8pdXbjAFCoCbmc//HMiN/45eWFpdT45HZmvDYqtvNKRExGNYkYLUiD542mN1bHyD6ZWbK3siI2X22sYBFN83OLtmqwZgXc3JFkiwq9J0lOr5TycqvSdO/DsP1DUr9LpAv3XJt6N3Tx/fOLtfdESS1vZdCqO9jvp5FI/82uwuqFu+28G+YoQ=");
			String strRes = transactionResponseBean.getResponsePayload();
			System.out.println(" resrString DATA :" + strRes);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike the other entry points, this one declares the checked encoding and cipher exceptions
	 * instead of catching them.
	 */
	public static void main1223(String[] args) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		
		String encData ="0Ria+9Kzd5UTNDciL21PX/Q6aSzu9YVY8hq3OFbI9zJ5x4UQeQMQvP7uSvofcRnATAtriJEyaT+FhjnamD4vAGUbShr21QecNsAOApbsAEIvQitdnWrB0nReOz5bEtfVC6vqmm6eTYYOf0eHDoPP+WkZnKQUEurH4WiOaatKzrxHZtRDEN8Glq0pg4d9/bpVdec7u+2olQLawDcmHIf/tE+b4+dDt/CtEIs7ysKbrxWdMwA9+fQeBghxtajmlNThm2OcN5+s/jocSRHAu6dMzWZzOwYkh0mSRA3NyIcxMBP+XsD7KtyzftoyUCz1Yeq2jRH/uMnuZS5k9c2QDc8xEQ06babWgeQOUrL92KPyiLz6Yv+iGQNtF1KkcCzjXJzlZtbm9E/p1le8toUoKpSlvIqYY8+TLjPTYqPorf9NMLjMhkI+H4Y3br+yiJbiF4wx4qkkTrpdKSQdUSjLL/NsGJyBZRRrV1Y5QNhmGlcoTvkXE8w/1TRs86GpD6WAsTja";
		System.out.println("encData:"+encData);
		// Each literal is 16 ASCII characters, so getBytes() yields 16-byte key and IV arrays
		// under any ASCII-compatible default charset.
		String card_details = AESFinalNew.decryptHxT(encData, "YOUR_KEY_16BYTES".getBytes(), "YOUR_IV_16_BYTES".getBytes());
		
		System.out.println("enc2 card_details :"+card_details);
		
	}

	
	public static void main123(String[] args) {

		try {
			TransactionRequestBean transactionRequestBean = new TransactionRequestBean();

			// Request type "T" is paired here with card, bank and customer fields, while the other
			// file's "TKN" request carries only reference, amount, date and transaction type data.
			transactionRequestBean.setStrRequestType("T");
			transactionRequestBean.setStrMerchantCode("YOUR_MERCHANT_CODE");
			transactionRequestBean.setMerchantTxnRefNumber("TXNRK0001");
			transactionRequestBean.setStrAmount("1.00");
			transactionRequestBean.setStrCurrencyCode("INR");
			transactionRequestBean.setStrITC("email:customer@mail.example");
			transactionRequestBean.setStrReturnURL("https://pgtest.example/MerchantIntegrationClient/Responsepayload.jsp");
			// The middle figure of the cart string matches the amount, as "Test_11.00_0.0" does
			// with amount 11.00 in the other file.
			transactionRequestBean.setStrShoppingCartDetails("Test_1.0_0.0");
			transactionRequestBean.setTxnDate("24-05-2014");
			transactionRequestBean.setStrBankCode("10590");
			transactionRequestBean.setStrMMID("12341115");
			transactionRequestBean.setStrOTP("123123");
			transactionRequestBean.setCardID("12345");
			transactionRequestBean.setCustID("19872627");
			transactionRequestBean.setCardName("testuser");
			transactionRequestBean.setCardNo("4111111111111111");
			transactionRequestBean.setCardCVV("125");
			transactionRequestBean.setCardExpMM("05");
			transactionRequestBean.setCardExpYY("2014");
			transactionRequestBean.setWebServiceLocator("http://203.0.113.10:8080/PaymentGateway/services/TransactionDetailsNew");
			transactionRequestBean.setStrTPSLTxnID("fffe66da-4b8b-4541-b520-a2a0692af487");
			transactionRequestBean.setStrMobileNumber("9000000001");
			
			transactionRequestBean.setKey("YOUR_KEY_16BYTES".getBytes());
			transactionRequestBean.setIv("YOUR_IV_16_BYTES".getBytes());
			
			transactionRequestBean.setStrCustomerName("Tester");
			
			transactionRequestBean.setLogPath("D://payloadLog//MerchantRequestLog//txt.log");
			
			// The bean's fields are printed before the token call, so they show up even if
			// getTransactionToken throws.
			System.out.println("DATA :"+transactionRequestBean.toString());
			
			String strRes = transactionRequestBean.getTransactionToken();
			System.out.println("URL Data :" + strRes);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
