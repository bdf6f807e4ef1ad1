/*
 * Holds one language entry as four strings and a mutable checked flag, with equals, hashCode and
 * toString covering all five fields.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

import animation.AnimatorSetFactory;

public final class LanguageModel {
    public final String languageName;
    public final String languageCode;
    public final String countryCode;
    public final String displayName;
    /**
     * The only mutable field; it takes part in equals and hashCode, so changing it changes which
     * instances compare equal and the hash of a model already in a hash-based collection.
     */
    public boolean isChecked;

    public LanguageModel(String languageName, String languageCode, String countryCode, String displayName, boolean isChecked) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.displayName = displayName;
        this.isChecked = isChecked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(this.languageName, languageModel.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, languageModel.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, languageModel.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, languageModel.displayName)) {
            return false;
        }
        return this.isChecked == languageModel.isChecked;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // languageName.hashCode() is called directly, so a null languageName throws here even
        // though equals accepts it; the other three strings go through combineHash with 31.
        return Boolean.hashCode(this.isChecked) + AnimatorSetFactory.combineHash(AnimatorSetFactory.combineHash(AnimatorSetFactory.combineHash(this.languageName.hashCode() * 31, 31, this.languageCode), 31, this.countryCode), 31, this.displayName);
    }

    @Override // java.lang.Object
    public final String toString() {
        boolean zIsChecked = this.isChecked;
        return "LanguageModel(languageName=" + this.languageName + ", languageCode=" + this.languageCode + ", countryCode=" + this.countryCode + ", displayName=" + this.displayName
                + ", isChecked=" + zIsChecked + ")";
    }
}
