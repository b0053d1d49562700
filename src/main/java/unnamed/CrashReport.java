package unnamed;

/** A crash report; only its file payload entries are built here (FileAsset). */
public abstract class CrashReport {

    public abstract static class FilePayload {

        /** One file of the payload: its name and its (gzipped) contents. */
        public static final class FileEntry {
            public final String name;
            public final byte[] contents;

            public FileEntry(String name, byte[] contents) {
                this.name = name;
                this.contents = contents;
            }

            public static Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                private String name;
                private byte[] contents;

                public Builder setName(String name) {
                    this.name = name;
                    return this;
                }

                public Builder setContents(byte[] contents) {
                    this.contents = contents;
                    return this;
                }

                public FileEntry build() {
                    return new FileEntry(name, contents);
                }
            }
        }
    }
}
