/*
 * Immutable frame with id "COMM" that holds a language, a description and a text, and is
 * parcelable through CREATOR. The Parcel constructor reads the three strings in the order
 * writeToParcel writes them: language, description, text.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3Frame {

	public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();
	public final String description;
	public final String language;
	public final String text;

	public CommentFrame(String language, String description, String text) {
		super("COMM");
		this.language = language;
		this.description = description;
		this.text = text;
	}

	/**
	 * The read order must match writeToParcel; changing one side alone would swap the field
	 * values.
	 */
	public CommentFrame(Parcel parcel) {
		super("COMM");
		String language = parcel.readString();
		int i = Util.SDK_INT;
		this.language = language;
		this.description = parcel.readString();
		this.text = parcel.readString();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || CommentFrame.class != obj.getClass()) {
			return false;
		}
		CommentFrame other = (CommentFrame) obj;
		// Compares all three fields and treats nulls as equal. The id is not compared because both
		// constructors always set it to COMM.
		return Util.areEqual(this.description, other.description) && Util.areEqual(this.language, other.language) && Util.areEqual(this.text, other.text);
	}

	@Override
	public final int hashCode() {
		String language = this.language;
		int textHash = 0;
		// Uses the 31-multiplier scheme with a seed of 527 (17 * 31); a null field adds 0, so
		// frames that are equal also hash equal.
		int result = (527 + (language != null ? language.hashCode() : 0)) * 31;
		String description = this.description;
		result = (result + (description != null ? description.hashCode() : 0)) * 31;
		String text = this.text;
		if (text != null) {
			textHash = text.hashCode();
		}
		return result + textHash;
	}

	@Override
	public final String toString() {
		// The text is left out of the string form; only the id, language and description appear.
		return this.id + ": language=" + this.language + ", description=" + this.description;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.language);
		parcel.writeString(this.description);
		parcel.writeString(this.text);
	}
}
