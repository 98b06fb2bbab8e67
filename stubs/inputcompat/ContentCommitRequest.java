package inputcompat;

/**
 * Stand-in for androidx core's InputContentInfoCompat as this app's ContentCommitConnection builds
 * it; written from this app's callers. impl holds the app.billing.ContentInfoHolder that wraps the
 * platform InputContentInfo; kind is kept as the caller gives it (10 for an IME commit).
 */
public final class ContentCommitRequest {
    public final int kind;
    public final Object impl;

    public ContentCommitRequest(int kind, Object impl) {
        this.kind = kind;
        this.impl = impl;
    }
}
