package com.dalvafen.http.log.ans;

/**
 * Logs under "MessageCenterListCnt": how many messages with and without a picture, and how many
 * devices with and without messages, the message centre's list showed.
 */
public class MessageCenterListCntLogger extends CommonANSLogger {

    public void ImgMsgCnt(int count) {
        put("ImgMsgCnt", count);
    }

    public void NotImgMsgCnt(int count) {
        put("NotImgMsgCnt", count);
    }

    public void MsgDeviceCnt(int count) {
        put("MsgDeviceCnt", count);
    }

    public void NotMsgDeviceCnt(int count) {
        put("NotMsgDeviceCnt", count);
    }

    @Override
    public String getSource() {
        return "MessageCenterListCnt";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
