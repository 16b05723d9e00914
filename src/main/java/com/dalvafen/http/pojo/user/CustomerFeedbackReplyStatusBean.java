package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Whether the account's help and feedback has an unread reply.
 */
public class CustomerFeedbackReplyStatusBean extends BaseInfo {
    private boolean reply_status;

    public boolean isReply_status() {
        return reply_status;
    }
}
