/*
 * Describes one installation picture: remote file name, type, timestamp, user info, service
 * location and image id, plus an in-memory bitmap, a local filename and raw image bytes. Gson maps
 * the JSON keys fileName, source and utcstamp onto url, type and timestamp. Parcelable support
 * moves a picture between components. Only url, timestamp, userInfo, serviceLocationId and imageId
 * go through the parcel, so type and the transient fields come back null after unparcelling.
 */
package be.valretro.mobile.android.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Picture implements Parcelable
{
    public static final Creator<Picture> CREATOR = new Creator<Picture>()
    {
        @Override
        public Picture createFromParcel(Parcel source)
        {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size)
        {
            return new Picture[size];
        }
    };

    /**
     * Gson skips transient fields, so these hold local data only and never appear in JSON.
     */
    private transient Bitmap bitmap;
    private transient String filename;
    private transient byte[] imageData;

    @SerializedName("fileName")
    private String url;

    @SerializedName("source")
    private PictureType type;

    @SerializedName("utcstamp")
    private long timestamp;
    private String userInfo;
    private int serviceLocationId;
    private int imageId;


    public Picture()
    {
    }

    /**
     * Reads in the same order writeToParcel writes: url, timestamp, userInfo, serviceLocationId,
     * imageId.
     */
    protected Picture(Parcel in)
    {
        this.url = in.readString();
        this.timestamp = in.readLong();
        this.userInfo = in.readString();
        this.serviceLocationId = in.readInt();
        this.imageId = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }

    public String getFilename()
    {
        return filename;
    }

    public byte[] getImageData()
    {
        return this.imageData;
    }

    public int getImageId()
    {
        return this.imageId;
    }

    public int getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    /**
     * Reports FUXEBOX as FUSEBOX, so callers see one fusebox type whichever of the two constants
     * was stored.
     */
    public PictureType getType()
    {
        if (this.type == PictureType.FUXEBOX)
        {
            return PictureType.FUSEBOX;
        }

        return this.type;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getUserInfo()
    {
        return this.userInfo;
    }

    /**
     * True once a url is set, for example from the fileName key. A picture holding only a local
     * bitmap or bytes returns false.
     */
    public boolean isOnline()
    {
        return this.url != null;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    public void setImageData(byte[] imageData)
    {
        this.imageData = imageData;
    }

    public void setImageId(int imageId)
    {
        this.imageId = imageId;
    }

    public void setServiceLocationId(int serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setType(PictureType type)
    {
        this.type = type;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUserInfo(String userInfo)
    {
        this.userInfo = userInfo;
    }

    /**
     * Writes the five fields the Parcel constructor reads, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        dest.writeLong(this.timestamp);
        dest.writeString(this.userInfo);
        dest.writeInt(this.serviceLocationId);
        dest.writeInt(this.imageId);
    }
}
