/*
 * Holds one reply of the product review list: the count, the overall rating and the reviews, each
 * review with its per-code votes. Only getters exist, so the reply's keys fill the fields by
 * reflection; missing keys leave objects null and ints 0.
 */
package com.zaltato.greatdeals.API.Review_APiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Reply of listProductReviews: the review count, the overall rating in percent and one page of
 * reviews with their votes.
 */
public class ReviewList_APiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        /**
         * Counts all reviews, so it can exceed the size of this page's reviews list.
         */
        private int total_reviews;
        /**
         * 0-100, scaled to five stars by the screen.
         */
        private Double overall_rating;
        private List<ReviewsEntity> reviews;

        public int getTotal_reviews() {
            return total_reviews;
        }

        /**
         * Returns null when the reply has no rating; unboxing that null to a double throws
         * NullPointerException.
         */
        public Double getOverall_rating() {
            return overall_rating;
        }

        public List<ReviewsEntity> getReviews() {
            return reviews;
        }
    }

    public static class ReviewsEntity {
        private String title;
        private String detail;
        private String nickname;
        private String created_at;
        /**
         * Read as a number; votes is a separate list and is null when the reply leaves it out.
         */
        private int has_votes;
        private List<VotesEntity> votes;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getHas_votes() {
            return has_votes;
        }

        public List<VotesEntity> getVotes() {
            return votes;
        }
    }

    public static class VotesEntity {
        private String rating_code;
        /**
         * 0-100 as text.
         */
        private String percent;

        public String getRating_code() {
            return rating_code;
        }

        public String getPercent() {
            return percent;
        }
    }
}
