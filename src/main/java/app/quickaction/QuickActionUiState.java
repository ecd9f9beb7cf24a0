/*
 * Immutable snapshot of the quick-action screen: start button status and loading flag, the
 * selected segment index, whether segments are disabled, and whether that index should be saved.
 * Value equality covers all five fields, and copyWithMask derives a new state in which set mask
 * bits keep the old values.
 */
package app.quickaction;

public final class QuickActionUiState {
    public final boolean startButtonStatus;
    public final boolean startButtonLittleLoading;
    public final int segmentedButtonSelectedIndex;
    public final boolean segmentedButtonDisable;
    public final boolean shouldSaveSegmentedButtonIndex;

    /**
     * Parameter order differs from field order: the index comes last here.
     */
    public QuickActionUiState(boolean startButtonStatus, boolean startButtonLittleLoading, boolean segmentedButtonDisable, boolean shouldSaveSegmentedButtonIndex, int segmentedButtonSelectedIndex) {
        this.startButtonStatus = startButtonStatus;
        this.startButtonLittleLoading = startButtonLittleLoading;
        this.segmentedButtonSelectedIndex = segmentedButtonSelectedIndex;
        this.segmentedButtonDisable = segmentedButtonDisable;
        this.shouldSaveSegmentedButtonIndex = shouldSaveSegmentedButtonIndex;
    }

    /**
     * Bit 1 keeps the old start status, bit 4 the old index and bit 8 the old disable flag, while
     * the loading and save flags are always copied. Example: mask 1 with index 2 and disable true
     * keeps the start status but sets index 2 and disables the segments.
     */
    public static QuickActionUiState copyWithMask(QuickActionUiState quickActionUiState, boolean startButtonStatus, int segmentedButtonSelectedIndex, boolean segmentedButtonDisable, int mask) {
        if ((mask & 1) != 0) {
            startButtonStatus = quickActionUiState.startButtonStatus;
        }
        if ((mask & 4) != 0) {
            segmentedButtonSelectedIndex = quickActionUiState.segmentedButtonSelectedIndex;
        }
        return new QuickActionUiState(startButtonStatus, quickActionUiState.startButtonLittleLoading, (mask & 8) != 0 ? quickActionUiState.segmentedButtonDisable : segmentedButtonDisable, quickActionUiState.shouldSaveSegmentedButtonIndex, segmentedButtonSelectedIndex);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickActionUiState)) {
            return false;
        }
        QuickActionUiState quickActionUiState = (QuickActionUiState) obj;
        return this.startButtonStatus == quickActionUiState.startButtonStatus && this.startButtonLittleLoading == quickActionUiState.startButtonLittleLoading && this.segmentedButtonSelectedIndex == quickActionUiState.segmentedButtonSelectedIndex && this.segmentedButtonDisable == quickActionUiState.segmentedButtonDisable && this.shouldSaveSegmentedButtonIndex == quickActionUiState.shouldSaveSegmentedButtonIndex;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over all five fields, consistent with equals.
        return Boolean.hashCode(this.shouldSaveSegmentedButtonIndex) + ((((((Boolean.hashCode(this.startButtonStatus) * 31) + Boolean.hashCode(this.startButtonLittleLoading)) * 31) + Integer.hashCode(this.segmentedButtonSelectedIndex)) * 31) + Boolean.hashCode(this.segmentedButtonDisable)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("QuickActionUiState(startButtonStatus=");
        sb2.append(this.startButtonStatus);
        sb2.append(", startButtonLittleLoading=");
        sb2.append(this.startButtonLittleLoading);
        sb2.append(", segmentedButtonSelectedIndex=");
        sb2.append(this.segmentedButtonSelectedIndex);
        sb2.append(", segmentedButtonDisable=");
        sb2.append(this.segmentedButtonDisable);
        sb2.append(", shouldSaveSegmentedButtonIndex=");
        sb2.append(this.shouldSaveSegmentedButtonIndex);
        sb2.append(")");
        return sb2.toString();
    }

    public QuickActionUiState() {
        // Mask 31 sets bits 4 and 16, so this yields index 0 and every flag false.
        this(0, false, 31);
    }

    /**
     * Only bits 4 and 16 matter here: bit 4 forces index 0 and bit 16 forces the save flag false,
     * while the other three flags always start false.
     */
    public QuickActionUiState(int segmentedButtonSelectedIndex, boolean shouldSaveSegmentedButtonIndex, int mask) {
        this(false, false, false, (mask & 16) != 0 ? false : shouldSaveSegmentedButtonIndex, (mask & 4) != 0 ? 0 : segmentedButtonSelectedIndex);
    }
}
