/*
 * Pairs an event name with a url, annotated with the serialized names "event" and "url", and
 * passes it between components as a Parcelable. equals and hashCode both use the two fields, and a
 * null field matches only another null.
 */
package com.cyratra.androidinternal.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.global_components.blison.Expose;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;

class TBTrackingPixel implements Parcelable {
  @Expose
  @SerializedName("event")
  String event;

  @Expose
  @SerializedName("url")
  String url;

  public TBTrackingPixel(String event, String url) {
    this.event = event;
    this.url = url;
  }

  /**
   * Reads event, then url, in the same order writeToParcel writes them; if the two orders differ,
   * the strings swap.
   */
  public TBTrackingPixel(Parcel in) {
    event = in.readString();
    url = in.readString();
  }

  public String getEvent() {
    return event;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int hashCode() {
    // A null field adds 0, so a pixel with both fields null hashes to 0.
    int result = event != null ? event.hashCode() : 0;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TBTrackingPixel other = (TBTrackingPixel) obj;
    // Two null events match here, while a null event and a non-null event do not.
    if (event != null ? !event.equals(other.event) : other.event != null) {
      return false;
    }
    return url != null ? url.equals(other.url) : other.url == null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(event);
    parcel.writeString(url);
  }

  public static final Creator<TBTrackingPixel> CREATOR = new Creator<TBTrackingPixel>() {
    @Override
    public TBTrackingPixel createFromParcel(Parcel in) {
      return new TBTrackingPixel(in);
    }

    @Override
    public TBTrackingPixel[] newArray(int size) {
      return new TBTrackingPixel[size];
    }
  };
}
