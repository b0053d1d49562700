/*
 * Holds one selectable result entry. The style id, label, id, enabled flag and visit code are
 * fixed at construction, and the selected flag starts false and is the only mutable field.
 */
package unnamed;

    public final class ResultPayload {
        public final boolean enabled;
        public boolean selected;
        public final String baseStyleId;
        public final String displayLabel;
        public final long resultId;
        public final long visitCode;

        public ResultPayload(String baseStyleId, String displayLabel, long resultId, boolean enabled, long visitCode) {
            this.baseStyleId = baseStyleId;
            this.displayLabel = displayLabel;
            this.resultId = resultId;
            this.selected = false;
            this.enabled = enabled;
            this.visitCode = visitCode;
        }

        public ResultPayload(String baseStyleId, String displayLabel, long resultId) {
            // Short form: the entry is disabled and its visit code is 0.
            this(baseStyleId, displayLabel, resultId, false, 0L);
        }
    }
