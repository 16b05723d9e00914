package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;

/**
 * Stand-in for the LINE SDK's client builder. The LINE sign-in service can't be had here: the
 * built client holds no login, so each of its calls answers failed.
 */
public class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public LineApiResponse<LineAccessToken> verifyToken() {
                return LineApiResponse.createAsError();
            }

            @Override
            public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
                return LineApiResponse.createAsError();
            }

            @Override
            public LineApiResponse<LineProfile> getProfile() {
                return LineApiResponse.createAsError();
            }
        };
    }
}
