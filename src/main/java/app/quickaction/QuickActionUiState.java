package app.quickaction;

public final class QuickActionUiState {
    public final boolean startButtonStatus;
    public final boolean startButtonLittleLoading;
    public final int segmentedButtonSelectedIndex;
    public final boolean segmentedButtonDisable;
    public final boolean shouldSaveSegmentedButtonIndex;

    /**
     * The argument order differs from the field order. The third boolean is
     * segmentedButtonDisable, the fourth is shouldSaveSegmentedButtonIndex, and the index comes
     * last.
     */
    public QuickActionUiState(boolean z10, boolean z11, boolean z12, boolean z13, int i10) {
        this.startButtonStatus = z10;
        this.startButtonLittleLoading = z11;
        this.segmentedButtonSelectedIndex = i10;
        this.segmentedButtonDisable = z12;
        this.shouldSaveSegmentedButtonIndex = z13;
    }

    /**
     * In the mask, a set bit keeps the existing value. Bit 1 keeps startButtonStatus, bit 4 the
     * index and bit 8 segmentedButtonDisable. The other two fields are always copied. Example:
     * mask 9 replaces only the index.
     */
    public static QuickActionUiState copy$default(QuickActionUiState quickActionUiState, boolean z10, int i10, boolean z11, int i11) {
        if ((i11 & 1) != 0) {
            z10 = quickActionUiState.startButtonStatus;
        }
        boolean z12 = z10;
        boolean z13 = quickActionUiState.startButtonLittleLoading;
        if ((i11 & 4) != 0) {
            i10 = quickActionUiState.segmentedButtonSelectedIndex;
        }
        return new QuickActionUiState(z12, z13, (i11 & 8) != 0 ? quickActionUiState.segmentedButtonDisable : z11, quickActionUiState.shouldSaveSegmentedButtonIndex, i10);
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
        // Must combine the same five fields that equals compares.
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
        this(0, false, 31);
    }

    /**
     * Bit 16 forces shouldSave to false and bit 4 forces the index to 0. Every other flag starts
     * false. Example: mask 11 (8+2+1) sets neither bit, so both arguments are kept.
     */
    public QuickActionUiState(int i10, boolean z10, int i11) {
        this(false, false, false, (i11 & 16) != 0 ? false : z10, (i11 & 4) != 0 ? 0 : i10);
    }
}
