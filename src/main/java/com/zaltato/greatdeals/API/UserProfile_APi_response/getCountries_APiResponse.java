/*
 * Holds the countries reply, in which response is a list of countries directly rather than an
 * object.
 */
package com.zaltato.greatdeals.API.UserProfile_APi_response;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

public class getCountries_APiResponse {

    /**
     * Null when the reply has no response key.
     */
    private List<CountryEntity> response;
    private ReturnCodeEntity returnCode;

    public List<CountryEntity> getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Each country carries its id, its two- and three-letter codes and its name, all as strings.
     */
    public static class CountryEntity {
        private String country_id;
        private String iso2_code;
        private String iso3_code;
        private String name;

        public String getCountry_id() {
            return country_id;
        }

        public String getIso2_code() {
            return iso2_code;
        }

        public String getIso3_code() {
            return iso3_code;
        }

        public String getName() {
            return name;
        }
    }
}
