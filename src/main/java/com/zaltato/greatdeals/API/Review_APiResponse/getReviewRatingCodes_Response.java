/*
 * Holds the reply that lists the rating codes, each with an id and its option ids, beside the
 * returnCode. There are no setters, so the fields are set only by reflection.
 */
package com.zaltato.greatdeals.API.Review_APiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Reply of getReviewRatingCodes: the rating codes a review answers, each with its options.
 */
public class getReviewRatingCodes_Response {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private List<RatingCodesEntity> rating_codes;

        public List<RatingCodesEntity> getRating_codes() {
            return rating_codes;
        }
    }

    public static class RatingCodesEntity {
        private String rating_id;
        private String rating_code;
        /**
         * Option ids are strings, kept in the order the reply lists them.
         */
        private List<OptionsEntity> options;

        public String getRating_id() {
            return rating_id;
        }

        public String getRating_code() {
            return rating_code;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }
    }

    /**
     * Only the id is kept; the binder ignores any other keys in each option.
     */
    public static class OptionsEntity {
        private String option_id;

        public String getOption_id() {
            return option_id;
        }
    }
}
