/*
 * Stand-in for the video player SDK's report settings: kept as given (no report service here).
 */
package com.sankuai.meituan.riverrunplayer;

import com.sankuai.meituan.riverrunplayer.report.ReportInfoProvider;

public final class MTRiverRunPlayerReport {
    final boolean isPlay;
    final ReportInfoProvider reportInfo;

    private MTRiverRunPlayerReport(Builder builder) {
        isPlay = builder.isPlay;
        reportInfo = builder.reportInfo;
    }

    public static final class Builder {
        private boolean isPlay;
        private ReportInfoProvider reportInfo;

        public Builder setIsPlay(boolean isPlay) {
            this.isPlay = isPlay;
            return this;
        }

        public Builder setReportInfo(ReportInfoProvider reportInfo) {
            this.reportInfo = reportInfo;
            return this;
        }

        public MTRiverRunPlayerReport build() {
            return new MTRiverRunPlayerReport(this);
        }
    }
}
