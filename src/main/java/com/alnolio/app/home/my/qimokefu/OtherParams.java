package com.alnolio.app.home.my.qimokefu;

/**
 * "otherParams" of the customer-service web chat, sent as JSON: the visitor's nickname and,
 * from a goods page, a card of the goods (picture, title, a blank line, price, link).
 */
public class OtherParams {
    private String nickName;
    private CardInfoBean cardInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public static class CardInfoBean {
        private String left;
        private String right1;
        private String right2;
        private String right3;
        private String url;

        public CardInfoBean(String left, String right1, String right2, String right3, String url) {
            this.left = left;
            this.right1 = right1;
            this.right2 = right2;
            this.right3 = right3;
            this.url = url;
        }

        public String getLeft() {
            return left;
        }

        public String getRight1() {
            return right1;
        }

        public String getRight2() {
            return right2;
        }

        public String getRight3() {
            return right3;
        }

        public String getUrl() {
            return url;
        }
    }
}
