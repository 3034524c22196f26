/*
 * Holds a club's detail as plain fields behind getters and setters. Nothing is computed or
 * checked, so each value is whatever was last set, or null before that.
 */
package com.alnolio.app.bean;

import java.util.List;

/**
 * A club of the academy (app/club/list).
 */
public class ClubModel {
    /** The detail of a club (app/club/detail). */
    public static class ClubDetailBean {
        private String title;
        private String clubUrl;
        private String clubNumber;
        /** "Y" when the user is in the club. */
        private String clubStatus;
        /**
         * The list reference is stored and handed back as is, not copied, so a caller that edits
         * the list from getLabels changes this bean's labels too.
         */
        private List<String> labels;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClubUrl() {
            return clubUrl;
        }

        public void setClubUrl(String clubUrl) {
            this.clubUrl = clubUrl;
        }

        public String getClubNumber() {
            return clubNumber;
        }

        public void setClubNumber(String clubNumber) {
            this.clubNumber = clubNumber;
        }

        /**
         * Returns the raw text; callers compare it with "Y" themselves, since no boolean helper is
         * offered here.
         */
        public String getClubStatus() {
            return clubStatus;
        }

        public void setClubStatus(String clubStatus) {
            this.clubStatus = clubStatus;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
