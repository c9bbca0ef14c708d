/*
 * Adapts an AdPodInfoData record to the AdPodInfo interface, turning each nullable boxed field
 * into a primitive with a fixed fallback. Equality and hashing both delegate to the wrapped
 * record, so two holders are equal exactly when their records are. The getters and toString use
 * the same fallbacks, so the printed position and total match what the getters report.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.AdPodInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AdPodInfoHolder implements com.google.ads.interactivemedia.v3.api.AdPodInfo {
	/**
	 * Wrapped record; equals and hashCode tolerate it being null, but every getter and toString
	 * dereference it and then throw NullPointerException.
	 */
	public final AdPodInfoData adPodInfo;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof AdPodInfoHolder) {
			AdPodInfoHolder otherHolder = (AdPodInfoHolder) other;
			return Objects.equals(this.adPodInfo, otherHolder.adPodInfo);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.adPodInfo);
	}

	@Override
	public final int getAdPosition() {
		Integer adPosition = this.adPodInfo.adPosition();
		// A missing position falls back to 1, so a null adPosition reports the first ad of the
		// pod.
		return adPosition == null ? 1 : adPosition;
	}

	@Override
	public final int getTotalAds() {
		Integer totalAds = this.adPodInfo.totalAds();
		// Same fallback of 1 that toString prints for a missing total.
		return totalAds == null ? 1 : totalAds;
	}

	@Override
	public final String toString() {
		AdPodInfoData info = this.adPodInfo;
		Integer boxedInt = info.totalAds();
		int totalAds;
		if (boxedInt == null) {
			totalAds = 1;
		} else {
			totalAds = boxedInt.intValue();
		}

		boxedInt = info.adPosition();
		int adPosition;
		if (boxedInt == null) {
			adPosition = 1;
		} else {
			adPosition = boxedInt.intValue();
		}

		Boolean boxedBumper = info.isBumper();
		boolean isBumper;
		if (boxedBumper == null) {
			isBumper = false;
		} else {
			isBumper = boxedBumper.booleanValue();
		}

		Double boxedMaxDuration = info.maxDuration();
		double maxDuration;
		if (boxedMaxDuration == null) {
			// -1.0 stands in the text for an absent maximum duration, which keeps it apart from a
			// real duration of 0.0.
			maxDuration = -1.0;
		} else {
			maxDuration = boxedMaxDuration.doubleValue();
		}

		List durations = info.adsDurationMs();
		String durationsText;
		if (durations == null) {
			// A null list prints as "[]", the same as an empty list.
			durationsText = (new ArrayList()).toString();
		} else {
			durationsText = durations.toString();
		}

		Integer boxedPodIndex = info.podIndex();
		int podIndex;
		if (boxedPodIndex == null) {
			podIndex = 0;
		} else {
			podIndex = boxedPodIndex.intValue();
		}

		Double boxedTimeOffset = info.timeOffset();
		double timeOffset;
		if (boxedTimeOffset == null) {
			timeOffset = 0.0;
		} else {
			timeOffset = boxedTimeOffset.doubleValue();
		}

		// initial capacity estimate for the builder
		int capacity = StringJoiner2.estimateCapacity(String.valueOf(totalAds).length() + 33 + String.valueOf(adPosition).length() + 11
				+ String.valueOf(isBumper).length() + 14, 17, String.valueOf(maxDuration));
		int durationsLength = durationsText.length();
		// The capacity is only a size estimate built from the lengths of the field texts plus the
		// fixed labels; an underestimate just makes the builder grow.
		capacity = StringJoiner2.estimateCapacity(String.valueOf(podIndex).length() + (capacity + durationsLength + 11) + 13, 1,
				String.valueOf(timeOffset));
		StringBuilder builder = new StringBuilder(capacity);
		builder.append("AdPodInfo [totalAds=");
		builder.append(totalAds);
		builder.append(", adPosition=");
		builder.append(adPosition);
		builder.append(", isBumper=");
		builder.append(isBumper);
		builder.append(", maxDuration=");
		builder.append(maxDuration);
		builder.append(", adsDurationsMs=");
		builder.append(durationsText);
		builder.append(", podIndex=");
		builder.append(podIndex);
		builder.append(", timeOffset=");
		builder.append(timeOffset);
		builder.append("]");
		// With every field null the result is AdPodInfo [totalAds=1, adPosition=1, isBumper=false,
		// maxDuration=-1.0, adsDurationsMs=[], podIndex=0, timeOffset=0.0].
		return builder.toString();
	}

	public AdPodInfoHolder(AdPodInfoData adPodInfo) {
		this.adPodInfo = adPodInfo;
	}
}
