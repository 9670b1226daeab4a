/*
 * Row holder that fills a media header (type icon, file name, path, thumbnail) and an optional
 * date text from a Media item. Either part may be absent. A null header binding skips the header
 * and the click handler, and a null date view skips the date. A click passes whatever tag the icon
 * holds at that moment to MediaLauncher, together with the row's context.
 */
package app.media.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.panaustik.syncimagetime.R;

import app.databinding.FileItemHeaderBinding;

import java.text.DateFormat;
import java.util.Date;

import app.media.Media;

import util.MediaLauncher;
import app.media.thumb.ThumbUtils;

import kotlin.jvm.internal.Intrinsics;

public class BaseMediaViewHolder extends RecyclerView.ViewHolder {
    private final FileItemHeaderBinding itemBinding;
    private final DateFormat dateFormat;
    private final TextView dateView;

    public BaseMediaViewHolder(View itemView, FileItemHeaderBinding itemBinding, TextView dateView) {
        super(itemView);
        this.dateView = dateView;
        this.itemBinding = itemBinding;
        // One date-time formatter per holder in the default locale. It is exposed through
        // getDateFormat so subclasses format dates the same way.
        this.dateFormat = DateFormat.getDateTimeInstance();
        // The listener is installed only when there is a header, since it reads the header icon's
        // tag.
        if (itemBinding != null) {
            final class OnClickListener implements View.OnClickListener {
                OnClickListener() {
                }

                @Override
                public final void onClick(View it) {
                    FileItemHeaderBinding fileItemHeaderBinding;
                    MediaLauncher mediaLauncher = MediaLauncher.INSTANCE;
                    fileItemHeaderBinding = BaseMediaViewHolder.this.itemBinding;
                    // Read at click time, so a recycled row opens whatever was bound to it last.
                    Object tag = fileItemHeaderBinding.icon.getTag();
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    mediaLauncher.open(tag, context);
                }
            }

            itemView.setOnClickListener(new OnClickListener());
        }
    }

    public final DateFormat getDateFormat() {
        return this.dateFormat;
    }

    public void bind(Media mediaInfo, int position) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        FileItemHeaderBinding fileItemHeaderBinding = this.itemBinding;
        if (fileItemHeaderBinding != null) {
            ImageView imageView = fileItemHeaderBinding.icon;
            // Media type 1 maps to the camera icon, 2 to the video icon, and any other value to
            // the unknown icon.
            imageView.setImageResource(mediaInfo.getMediaType() == 1 ? R.drawable.icon_camera : mediaInfo.getMediaType() == 2 ? R.drawable.icon_video : R.drawable.icon_unknown);
            itemBinding.fileName.setText(mediaInfo.getFileName());
            itemBinding.filePath.setText(mediaInfo.getFilePath());
            ThumbUtils thumbUtils = ThumbUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(imageView, "it.icon");
            thumbUtils.setThumbnail(imageView, mediaInfo);
        }
        TextView textView = this.dateView;
        if (textView != null) {
            // The original date is treated as milliseconds since the epoch, as Date requires; 0
            // would show the epoch start in the local zone.
            textView.setText(this.dateFormat.format(new Date(mediaInfo.getOriginalDate())));
        }
    }
}
