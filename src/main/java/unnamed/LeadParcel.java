/*
 * Holds one lead's fields and writes them into an Android Parcel through SafeParcelWriter, each
 * under a numbered field id; CREATOR is the Parcelable creator for the reverse direction. Both
 * constructors only assign fields. The copy constructor shares the source's status and contact
 * objects instead of duplicating them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Preconditions;

public final class LeadParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<LeadParcel> CREATOR = new ParcelCreator();

	public LeadParcel(String leadId, String accountNumber, ResultListener3 resultListener3, long createdTime,
			boolean isActive, String note, ActivityItem primaryContact, long modifiedTime, ActivityItem secondaryContact,
			long expiryTime, ActivityItem owner) {
		this.leadId = leadId;
		this.accountNumber = accountNumber;
		this.status = resultListener3;
		this.createdTime = createdTime;
		this.isActive = isActive;
		this.note = note;
		this.primaryContact = primaryContact;
		this.modifiedTime = modifiedTime;
		this.secondaryContact = secondaryContact;
		this.expiryTime = expiryTime;
		this.owner = owner;
	}

	public LeadParcel(LeadParcel leadParcel) {
		// A null argument is rejected here before any field is read.
		Preconditions.checkNotNull(leadParcel);
		this.leadId = leadParcel.leadId;
		this.accountNumber = leadParcel.accountNumber;
		this.status = leadParcel.status;
		this.createdTime = leadParcel.createdTime;
		this.isActive = leadParcel.isActive;
		this.note = leadParcel.note;
		this.primaryContact = leadParcel.primaryContact;
		this.modifiedTime = leadParcel.modifiedTime;
		this.secondaryContact = leadParcel.secondaryContact;
		this.expiryTime = leadParcel.expiryTime;
		this.owner = leadParcel.owner;
	}

	/**
	 * Ids run from 2 to 12 in declaration order. Changing an id or a field's write call changes
	 * the parcel layout, so the reading side must change with it. The int from SafeParcelWriter.a
	 * goes to SafeParcelWriter.b after the last field, and i is passed to each SafeParcelWriter.n
	 * call.
	 */
	public final void writeToParcel(Parcel parcel, int i) {
		int n = SafeParcelWriter.a(parcel);
		SafeParcelWriter.o(parcel, 2, this.leadId, false);
		SafeParcelWriter.o(parcel, 3, this.accountNumber, false);
		SafeParcelWriter.n(parcel, 4, this.status, i, false);
		SafeParcelWriter.l(parcel, 5, this.createdTime);
		SafeParcelWriter.c(parcel, 6, this.isActive);
		SafeParcelWriter.o(parcel, 7, this.note, false);
		SafeParcelWriter.n(parcel, 8, this.primaryContact, i, false);
		SafeParcelWriter.l(parcel, 9, this.modifiedTime);
		SafeParcelWriter.n(parcel, 10, this.secondaryContact, i, false);
		SafeParcelWriter.l(parcel, 11, this.expiryTime);
		SafeParcelWriter.n(parcel, 12, this.owner, i, false);
		SafeParcelWriter.b(parcel, n);
	}

	public String leadId;
	public String accountNumber;
	public ResultListener3 status;
	public long createdTime;
	public boolean isActive;
	public String note;
	public final ActivityItem primaryContact;
	public long modifiedTime;
	public ActivityItem secondaryContact;
	public final long expiryTime;
	public final ActivityItem owner;

}
