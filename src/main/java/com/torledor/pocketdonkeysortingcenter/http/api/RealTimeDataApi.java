/*
 * Request for the settings realTimeData endpoint that sends no fields. Its Bean holds eight int
 * counters with paired getters and setters, and each counter reads 0 until set.
 */
package com.torledor.pocketdonkeysortingcenter.http.api;

import com.hjq.http.config.IRequestApi;

public final class RealTimeDataApi implements IRequestApi {


    @Override
    public String getApi() {
        return "api/settings/realTimeData";
    }


    public static final class Bean {

        /**
         * The counter names are kept as they stand. Each is a primitive int, so a missing value
         * and a real zero both read as 0, and no counter can hold more than Integer.MAX_VALUE.
         */
        private int daiFaHuo;
        private int daiQuHuo;
        private int daiPeiSong;
        private int daiJianHuo;
        private int buFenJianHuo;
        private int peiSongZhong;
        /**
         * todayCount and historyCount are stored independently. Nothing here derives either one
         * from the other or from the six counters above.
         */
        private int todayCount;
        private int historyCount;

        public int getDaiFaHuo() {
            return daiFaHuo;
        }

        public void setDaiFaHuo(int daiFaHuo) {
            this.daiFaHuo = daiFaHuo;
        }

        public int getDaiQuHuo() {
            return daiQuHuo;
        }

        public void setDaiQuHuo(int daiQuHuo) {
            this.daiQuHuo = daiQuHuo;
        }

        public int getDaiPeiSong() {
            return daiPeiSong;
        }

        public void setDaiPeiSong(int daiPeiSong) {
            this.daiPeiSong = daiPeiSong;
        }

        public int getDaiJianHuo() {
            return daiJianHuo;
        }

        public void setDaiJianHuo(int daiJianHuo) {
            this.daiJianHuo = daiJianHuo;
        }

        public int getBuFenJianHuo() {
            return buFenJianHuo;
        }

        public void setBuFenJianHuo(int buFenJianHuo) {
            this.buFenJianHuo = buFenJianHuo;
        }

        public int getPeiSongZhong() {
            return peiSongZhong;
        }

        public void setPeiSongZhong(int peiSongZhong) {
            this.peiSongZhong = peiSongZhong;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }
    }
}
