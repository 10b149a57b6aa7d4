/*
 * Request for the settings performance endpoint, selected by a type String set through a chainable
 * setter. The Bean holds three int counts with paired getters and setters.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class PerformanceApi implements IRequestApi {

    /**
     * Passed as given. This class does not restrict which values type may take.
     */
    private String type;

    public PerformanceApi setType(String type){
        this.type = type;
        return this;
    }


    @Override
    public String getApi() {
        return "api/settings/performance";
    }


    public static final class Bean {

        /**
         * All three counts are primitive ints. They read as 0 until set, and a missing value looks
         * the same as a real zero.
         */
        private int deliverNum;
        private int pickNum;
        /**
         * The field and its accessors share this exact spelling. Renaming one without the others
         * breaks the getter and setter pairing.
         */
        private int destributionNum;

        public int getDeliverNum() {
            return deliverNum;
        }

        public void setDeliverNum(int deliverNum) {
            this.deliverNum = deliverNum;
        }

        public int getPickNum() {
            return pickNum;
        }

        public void setPickNum(int pickNum) {
            this.pickNum = pickNum;
        }

        public int getDestributionNum() {
            return destributionNum;
        }

        public void setDestributionNum(int destributionNum) {
            this.destributionNum = destributionNum;
        }
    }
}
