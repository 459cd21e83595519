/*
 * Encrypts each outgoing request body and decrypts each response, using a key and a password
 * generated once per interceptor instance. It also adds an auth token built from the same pair as
 * a header. HttpClient creates a new instance for each request while encryption is on, so each
 * request gets its own pair.
 */
package com.obvadex.ads.mediation.v2.mix.control;

import com.obvadex.ads.mediation.v2.mix.crypto.CryptoUtils;
import com.obvadex.ads.mediation.v2.network.NetworkResponse;
import com.obvadex.ads.mediation.v2.network.interceptor.InfinitiesInterceptor;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

public class EncryptInterceptor implements InfinitiesInterceptor {

  public final String dynamicPassword;
  public final String aesKey;

  public EncryptInterceptor() {
    aesKey = CryptoUtils.generateAesKey();
    dynamicPassword = CryptoUtils.generateDynamicPassword();
  }

  @Override
  public Request request(Request request) {
    String bodyContent = request.getBodyContent();
    String encryptedBody = CryptoUtils.encrypt(bodyContent, dynamicPassword, aesKey);
    request.setBodyContent(encryptedBody);
    String authToken = CryptoUtils.buildAuthToken(dynamicPassword, aesKey);
    request.addHeader("X-AuthToken", authToken);
    return request;
  }

  @Override
  public NetworkResponse response(NetworkResponse response) {
    //解密
    String decryptedData = CryptoUtils.decrypt(response.data, dynamicPassword, aesKey);
    // When decryption returns null, the response bytes stay as they were received.
    if (decryptedData != null) {
      response.data = decryptedData.getBytes();
    }
    return response;
  }

}
