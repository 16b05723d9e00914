package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;

/**
 * Stand-in for the LINE SDK's API client: the calls the login makes. The LINE sign-in service
 * can't be had here, so every call answers failed.
 */
public interface LineApiClient {

    LineApiResponse<LineAccessToken> verifyToken();

    LineApiResponse<LineAccessToken> getCurrentAccessToken();

    LineApiResponse<LineProfile> getProfile();
}
