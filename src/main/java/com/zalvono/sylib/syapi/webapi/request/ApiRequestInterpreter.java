/*
 * Turns an ApiRequest into an okhttp request body, writing the api name, version and method fields
 * before the request's own parameters. generateRequestBody first prepares the request and stores
 * its version in mVersion, which both write overrides then read, so that field only holds the
 * right value after that call. When cipher data is set through setForEncryption, the form-encoded
 * path encrypts every parameter not marked to stay plain; this class's multipart override does not
 * use the cipher data. computeQuery turns a generated body into a string.
 */
package com.zalvono.sylib.syapi.webapi.request;

import com.google.gson.JsonElement;
import com.zalvono.sylib.syapi.request.AbstractRequestInterpreter;
import com.zalvono.sylib.syapi.request.RequestParamAttributes;
import com.zalvono.sylib.syapi.request.RequestParams;
import com.zalvono.sylib.syapi.webapi.data.EncryptionCipherData;
import com.zalvono.sylib.syapi.webapi.net.ApiRetriever;
import com.zalvono.sylib.syhttp3.requestBody.SyMultipartBuilder;

import io.reactivex.Observer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public class ApiRequestInterpreter extends AbstractRequestInterpreter<ApiRequest> {

	private final static String METHOD = "method";
	private final static String VERSION = "version";
	private final static String API = "api";
	
	/**
	 * Null means no encryption; writeRequestToFormEncodingBuilder tests it to choose the encrypted
	 * path.
	 */
	private EncryptionCipherData mEncryptionCipherData;
	private ApiRetriever mApiRetriever;
	/**
	 * Version of the body being built: set by generateRequestBody and read by both write
	 * overrides, so it is state shared across calls on one instance.
	 */
	private int mVersion;
	
	public ApiRequestInterpreter (ApiRetriever apiRetriever) {
		mApiRetriever = apiRetriever;
	}
	
	public void setForEncryption (EncryptionCipherData encryptionCipherData) {
		mEncryptionCipherData = encryptionCipherData;
	}
	
	@Override
	public RequestBody generateRequestBody (final ApiRequest request) {
		return generateRequestBody(request, null);
	}
	
	@Override
	public RequestBody generateRequestBody (final ApiRequest request, Observer<Long> countUploadProgressObserver) {
		// Runs before the version is read and before super builds the body, so the write overrides
		// below see the current mVersion.
		request.prepare(mApiRetriever);
		mVersion = request.retrieveVersion(mApiRetriever);
		return super.generateRequestBody(request, countUploadProgressObserver);
	}
	
	/**
	 * Builds the body and writes it through an okio sink into memory, then returns it as text in
	 * the platform default charset. The flush is needed because the buffered sink holds bytes
	 * until flushed. On IOException the trace is printed and whatever was written so far is
	 * returned.
	 */
	public String computeQuery (final ApiRequest request) {
		RequestBody requestBody = generateRequestBody(request);
		ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();
		BufferedSink bufferedSink = Okio.buffer(Okio.sink(baOutputStream));
		try {
			requestBody.writeTo(bufferedSink);
			bufferedSink.flush();
        } catch (IOException e) {
           e.printStackTrace();
        }  
        return baOutputStream.toString();
	}
	
	@Override
	protected void writeRequestToSyMultipartBuilder(SyMultipartBuilder builder, ApiRequest request, Observer<Long> countUploadProgressObserver) {
		// Same three leading fields as the form path, but no encryption is applied here.
		builder.addFormDataPart(API, request.getApiName());
		builder.addFormDataPart(VERSION, Integer.toString(mVersion));
		builder.addFormDataPart(METHOD, request.getMethod());
		super.writeRequestToSyMultipartBuilder(builder, request, countUploadProgressObserver);
	}
	
	@Override
	protected void writeRequestToFormEncodingBuilder(FormBody.Builder builder, ApiRequest request) {
		builder.add(API, request.getApiName());
		builder.add(VERSION, Integer.toString(mVersion));
		builder.add(METHOD, request.getMethod());
		boolean forJsonFormat = request.isForJsonFormat();
		
		boolean toEncryption = (mEncryptionCipherData != null);
		RequestParams requestParams;
		if (toEncryption) {
			requestParams = new RequestParams();
			// Whole seconds since the epoch, truncated by integer division: 5,999 ms gives 5.
			int timeStamp = (int) (System.currentTimeMillis() / 1000l);
			List<Map.Entry<String, String>> keyValuePairList = new ArrayList<>();
			Set<Map.Entry<String, JsonElement>> entrySet = request.getRequestParams().getParamsCopy().entrySet();
			for (Map.Entry<String, JsonElement> entry : entrySet) {
				String key = entry.getKey();
				JsonElement jsonElement = entry.getValue();
				
				// A parameter with no attributes is encrypted; only an explicit keep-plain
				// attribute sends it unencrypted as its JSON element.
				RequestParamAttributes requestParamAttributes = request.getParamAttributes(key);
				boolean isToKeepPlainInEncryption = (requestParamAttributes != null) ? requestParamAttributes.isToKeepPlainInEncryption() : false;
				if (isToKeepPlainInEncryption) {
					requestParams.putParam(key, jsonElement);
				} else {
					// The value is flattened to a string using the request's JSON-format flag
					// before encryption, so the cipher only sees strings.
					String value = interpreteJsonValue(jsonElement, forJsonFormat);
					keyValuePairList.add(new AbstractMap.SimpleEntry<String, String>(key, value));
				}
			}
			
			// All non-plain pairs are encrypted in one call with the shared timestamp, and the
			// output pairs go into the new parameter set beside the plain ones.
			List<Map.Entry<String, String>> encryptedList = mEncryptionCipherData.encrypt(keyValuePairList, timeStamp);
			for (Map.Entry<String, String> kvp : encryptedList) {
				requestParams.putParam(kvp.getKey(), kvp.getValue());
			}
		} else {
			requestParams = request.getRequestParams();
		}
		
		// In the encrypted path forJsonFormat is forced to false for every parameter, kept-plain
		// ones included, while the plain path honours the request's flag.
		if (toEncryption) {
			super.writeToFormEncodingBuilder(requestParams, builder, false);
		} else {
			super.writeToFormEncodingBuilder(requestParams, builder, forJsonFormat);
		}
	}
}
