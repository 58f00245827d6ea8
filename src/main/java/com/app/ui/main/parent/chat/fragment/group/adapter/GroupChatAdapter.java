/*
 * Renders a group chat as a list of ChatModel messages, with a separate row layout and holder for
 * each pairing of side (own or another member's) and kind (text, image, audio, document, video).
 * getItemViewType turns each message into a view-type code. getViewHolder(parent, viewType) looks
 * that code up in viewsMap for a layout and hands the inflated view to the matching holder
 * constructor. Each holder's setData then reads the shared list at its position. When loadMore is
 * set, one extra position past the last message becomes a footer row. Through
 * HeaderDecorationAdapter, messages are grouped under date headers bound by DateViewHolder.
 */
package com.app.ui.main.parent.chat.fragment.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.ChatModel;
import com.app.ui.MyApplication;
import com.app.uitilites.HeaderDecorationAdapter;
import com.app.uitilites.MediaType;
import com.app.uitilites.chat.XmppUtils;
import com.base.BaseRecycleAdapter;

import java.util.HashMap;
import java.util.List;

public class GroupChatAdapter extends AppBaseRecycleAdapter implements HeaderDecorationAdapter {

    /**
     * Message list that the adapter and all holders read. A null list is treated as empty by
     * getDataCount.
     */
    List<ChatModel> list;
    /**
     * VIEW_TYPE_USER and VIEW_TYPE_MY also act as the values of ChatModel.getFrom_me, because for
     * a text message getItemViewType returns that value directly as the view type.
     */
    public static final int VIEW_TYPE_USER = 1, VIEW_TYPE_MY = 2, VIEW_TYPE_DATE = 3;


    public static final int VIEW_TYPE_USER_MEDIA_IMAGE = 4;
    public static final int VIEW_TYPE_MY_MEDIA_IMAGE = 5;

    public static final int VIEW_TYPE_USER_MEDIA_AUDIO = 6;
    public static final int VIEW_TYPE_MY_MEDIA_AUDIO = 7;

    public static final int VIEW_TYPE_USER_MEDIA_DOCUMENT = 8;
    public static final int VIEW_TYPE_MY_MEDIA_DOCUMENT = 9;

    public static final int VIEW_TYPE_USER_MEDIA_VIDEO = 10;
    public static final int VIEW_TYPE_MY_MEDIA_VIDEO = 11;

    /**
     * Maps each view-type code to its layout resource. Every code that getItemViewType can return
     * must have an entry, because the lookup result is unboxed into an int.
     */
    private HashMap<Integer, Integer> viewsMap = new HashMap<>();

    public GroupChatAdapter(List<ChatModel> list) {
        this.list = list;
        viewsMap.put(VIEW_TYPE_USER, R.layout.item_user_message);
        viewsMap.put(VIEW_TYPE_MY, R.layout.item_my_message);
        viewsMap.put(VIEW_TYPE_DATE, R.layout.item_chat_date_view);

        viewsMap.put(VIEW_TYPE_USER_MEDIA_IMAGE, R.layout.item_user_image_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_IMAGE, R.layout.item_my_image_message);

        viewsMap.put(VIEW_TYPE_USER_MEDIA_AUDIO, R.layout.item_user_audio_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_AUDIO, R.layout.item_my_audio_message);

        viewsMap.put(VIEW_TYPE_USER_MEDIA_DOCUMENT, R.layout.item_user_document_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_DOCUMENT, R.layout.item_my_document_message);

        viewsMap.put(VIEW_TYPE_USER_MEDIA_VIDEO, R.layout.item_user_video_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_VIDEO, R.layout.item_my_video_message);

        // 404 is the load-more footer view type
        viewsMap.put(404, R.layout.item_load_more_adapter);
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        // The no-argument path builds a plain holder over item_group_chat. Typed message rows come
        // from the two-argument override instead.
        return new ViewHolder(inflateLayout(R.layout.item_group_chat));
    }

    /**
     * When true, position list.size() is the load-more footer and the count grows by one.
     */
    private boolean loadMore = false;

    /**
     * Notifies a change at position list.size(), which is the footer slot. For example, with 20
     * messages, turning it on inserts at position 20 and the count becomes 21, while turning it
     * off removes position 20. The count only moves by one, so callers should switch the flag only
     * when its value actually changes.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        // With no list the flag is still stored, but there is no position to notify.
        if (list == null) {
            return;
        }
        if (this.loadMore) {
            notifyItemInserted(list.size());
        } else {
            notifyItemRemoved(list.size());
        }
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The view-type code must be a key in viewsMap, or unboxing the null lookup result throws.
        int layout_id = viewsMap.get(viewType);
        // Inflating against the parent without attaching applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        return getViewHolder(LayoutInflater.from(getContext()).inflate(layout_id, parent, false), viewType);
    }


    @Override
    public int getItemViewType(int position) {
        // getDataCount is 0 for a null list, so this fallback is only reached if the type is asked
        // for with no data.
        if (list == null) {
            return VIEW_TYPE_USER;
        }
        // The footer test must come before list.get, because index list.size() is one past the end
        // of the list.
        if (loadMore && position == list.size()) {
            return 404;
        }
        ChatModel model = list.get(position);

        MediaType mediaType = model.getMediaType();
        // A message with a media type takes a media view type. Otherwise from_me (1 for another
        // member, 2 for own) is used as the view type as it is.
        if (mediaType != null) {
            return getItemMediaType(model);
        }
        return model.getFrom_me();
    }

    @Override
    public int getDataCount() {
        if (list == null) {
            return 0;
        }
        // For example, 15 messages with loadMore on gives 16 positions, and the last one is the
        // footer.
        int size = this.loadMore ? 1 : 0;
        return list.size() + size;
    }

    @Override
    public long getHeaderId(int position) {
        // The footer slot has no message to take a date from, so it gets -1 instead of a
        // date-based id.
        if (loadMore && position == list.size()) {
            return -1;
        }
        ChatModel model = list.get(position);
        // Messages whose sent date converts to the same date-only value share a header id, so the
        // decoration groups them under one date header.
        return MyApplication.getInstance().convertToDateOnlyTime(model.getCurrentMills(model.getSentDate()));
    }


    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every header uses the date layout, so every header holder is a DateViewHolder.
        int layout_id = viewsMap.get(VIEW_TYPE_DATE);
        return getViewHolder(LayoutInflater.from(getContext()).inflate(layout_id, parent, false), VIEW_TYPE_DATE);
    }

    /**
     * The cast holds because onCreateHeaderViewHolder only creates DateViewHolder, and the header
     * text comes from the message at this position.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        ((DateViewHolder) holder).setData(position);
    }


    /**
     * Maps a view-type code to its holder class and returns null for a code not listed, such as
     * -1. The 404 footer gets a LoadMoreViewHolder.
     */
    public BaseViewHolder getViewHolder(View inflateLayout, int viewType) {
        if (viewType == VIEW_TYPE_MY) {
            return new MyMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_USER) {
            return new UserMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_DATE) {
            return new DateViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_IMAGE) {
            return new MyImageMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_IMAGE) {
            return new UserImageMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_AUDIO) {
            return new MyAudioMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_AUDIO) {
            return new UserAudioMessageViewHolder(inflateLayout);
        } else if (viewType == 404) {
            return new LoadMoreViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_DOCUMENT) {
            return new MyDocumentMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_DOCUMENT) {
            return new UserDocumentMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_VIDEO) {
            return new MyVideoMessageViewHolder(inflateLayout);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_VIDEO) {
            return new UserVideoMessageViewHolder(inflateLayout);
        }
        return null;
    }

    /**
     * No bounds or null check is made, and the footer position has no item here.
     */
    public ChatModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Only from_me equal to VIEW_TYPE_MY counts as the user's own message, and any other value is
     * treated as another member's. For example, an image with from_me 2 maps to
     * VIEW_TYPE_MY_MEDIA_IMAGE (5).
     */
    public int getItemMediaType(ChatModel model) {
        MediaType mediaType = model.getMediaType();
        if (model.getFrom_me() == VIEW_TYPE_MY) {
            return getItemMyMediaType(mediaType);
        } else {
            return getItemUserMediaType(mediaType);
        }
    }

    /**
     * Link messages fall back to the plain own-text row. A media type not listed gives -1, which
     * has no layout in viewsMap.
     */
    public int getItemMyMediaType(MediaType media) {
        if (media == MediaType.image) {
            return VIEW_TYPE_MY_MEDIA_IMAGE;
        } else if (media == MediaType.audio) {
            return VIEW_TYPE_MY_MEDIA_AUDIO;
        } else if (media == MediaType.document) {
            return VIEW_TYPE_MY_MEDIA_DOCUMENT;
        } else if (media == MediaType.video) {
            return VIEW_TYPE_MY_MEDIA_VIDEO;
        } else if (media == MediaType.link) {
            return VIEW_TYPE_MY;
        }
        return -1;
    }

    /**
     * Mirrors getItemMyMediaType for other members, so a link becomes the plain user text row and
     * an unlisted type becomes -1.
     */
    public int getItemUserMediaType(MediaType media) {
        if (media == MediaType.image) {
            return VIEW_TYPE_USER_MEDIA_IMAGE;
        } else if (media == MediaType.audio) {
            return VIEW_TYPE_USER_MEDIA_AUDIO;
        } else if (media == MediaType.document) {
            return VIEW_TYPE_USER_MEDIA_DOCUMENT;
        } else if (media == MediaType.video) {
            return VIEW_TYPE_USER_MEDIA_VIDEO;
        } else if (media == MediaType.link) {
            return VIEW_TYPE_USER;
        }
        return -1;
    }


    /**
     * Text row for another member's message, showing the message text, the name from
     * getReceiverName and the formatted sent time.
     */
    class UserMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_data, tv_date;

        public UserMessageViewHolder(View itemView) {
            super(itemView);
            tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter position from the clicked view's tag, which must hold an Integer.
            performItemClick((int) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }

            tv_data.setText(model.getMessage());
            tv_sender_name.setText(model.getReceiverName());
            tv_date.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Text row for the user's own message, showing only the message text and the sent time,
     * without a sender name.
     */
    class MyMessageViewHolder extends ViewHolder {

        private TextView tv_data, tv_date;

        public MyMessageViewHolder(View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void onClick(View v) {
            performItemClick((int) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            // At the footer slot there is no message, so only the time label is cleared and
            // list.get is not called.
            if (loadMore && position == list.size()) {
                tv_date.setText("");
            } else {
                ChatModel model = list.get(position);
                if (model == null) {
                    return;
                }
                tv_data.setText(model.getMessage());
                tv_date.setText(model.getTime(model.getSentTime()));
            }
        }
    }

    /**
     * Base holder whose onClick and setData do nothing, so each message holder overrides only what
     * it needs. The plain item_group_chat holder binds nothing.
     */
    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void setData(int position) {

        }
    }

    /**
     * Public so onBindHeaderViewHolder can cast header holders to it. It binds the date label for
     * the header above a message.
     */
    public class DateViewHolder extends GroupChatAdapter.ViewHolder {
        public TextView tv_date;

        public DateViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(int position) {
            // There are no null checks here, so position must be a real message index and not the
            // footer slot.
            ChatModel model = list.get(position);
            // The label text is built by XmppUtils from the message's sent date in milliseconds.
            tv_date.setText(XmppUtils.generateChatDateViewString(model.getCurrentMills(model.getSentDate())));
        }

    }

    /**
     * Image row for another member's message. The message text is used as the image path,
     * alongside the sender name and time.
     */
    private class UserImageMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_date;
        private ImageView iv_data;


        public UserImageMessageViewHolder(View itemView) {
            super(itemView);
            tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            iv_data = itemView.findViewById(R.id.iv_data);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }

            String path = model.getMessage();
            // getContext must be an AppBaseActivity, or this cast throws. The image is loaded
            // through it with a placeholder shown in its place.
            AppBaseActivity activity = ((AppBaseActivity) getContext());
            activity.loadImage(getContext(), iv_data, null, path, R.drawable.image_placeholder);

            tv_date.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Image row for the user's own message, the same as the user image row but without a sender
     * name.
     */
    private class MyImageMessageViewHolder extends ViewHolder {

        private TextView tv_date;
        private ImageView iv_data;


        public MyImageMessageViewHolder(View itemView) {
            super(itemView);
            iv_data = itemView.findViewById(R.id.iv_data);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }
            String path = model.getMessage();
            AppBaseActivity activity = ((AppBaseActivity) getContext());
            activity.loadImage(getContext(), iv_data, null, path, R.drawable.image_placeholder);

            tv_date.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Audio row for another member's message. setData fills only the time labels and sender name,
     * and the seek bar, icon and layouts are looked up but not bound here.
     */
    private class UserAudioMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_audio_size, tv_time;
        private ImageView iv_media_audio;

        SeekBar sb_audio;
        RelativeLayout rl_mainlayuser_msg;
        LinearLayout rl_audio_img_lay;


        public UserAudioMessageViewHolder(View itemView) {
            super(itemView);
            tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            tv_audio_size = itemView.findViewById(R.id.tv_audio_size);
            tv_time = itemView.findViewById(R.id.tv_time);

            iv_media_audio = itemView.findViewById(R.id.iv_media_audio);

            sb_audio = itemView.findViewById(R.id.sb_audio);
            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
            rl_audio_img_lay = itemView.findViewById(R.id.rl_audio_img_lay);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }

            tv_time.setText(model.getTime(model.getSentTime()));
            tv_audio_size.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Audio row for the user's own message. It binds the same time labels as the user audio row
     * but has no sender name.
     */
    private class MyAudioMessageViewHolder extends ViewHolder {

        private TextView tv_audio_size, tv_time;
        private ImageView iv_media_audio;

        SeekBar sb_audio;
        RelativeLayout rl_mainlayuser_msg;
        LinearLayout rl_audio_img_lay;


        public MyAudioMessageViewHolder(View itemView) {
            super(itemView);
            tv_audio_size = itemView.findViewById(R.id.tv_audio_size);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_media_audio = itemView.findViewById(R.id.iv_media_audio);
            sb_audio = itemView.findViewById(R.id.sb_audio);
            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
            rl_audio_img_lay = itemView.findViewById(R.id.rl_audio_img_lay);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }
            tv_time.setText(model.getTime(model.getSentTime()));
            tv_audio_size.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Video row for the user's own message. setData fills only the time label, and tv_data is
     * looked up but left unset.
     */
    private class MyVideoMessageViewHolder extends ViewHolder {

        private TextView tv_data, tv_time;

        RelativeLayout rl_mainlayuser_msg;


        public MyVideoMessageViewHolder(View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }
            tv_time.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Video row for another member's message. setData fills only the time label and the sender
     * name.
     */
    private class UserVideoMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_data, tv_time;

        RelativeLayout rl_mainlayuser_msg;


        public UserVideoMessageViewHolder(View itemView) {
            super(itemView);
            tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }
            tv_time.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Document row for the user's own message, showing the file name, the sent time and a type
     * icon chosen from the extension.
     */
    private class MyDocumentMessageViewHolder extends ViewHolder {

        private TextView tv_doc_name, tv_size_ext, tv_time;
        private ImageView iv_doc_type;

        RelativeLayout rl_mainlayuser_msg;


        public MyDocumentMessageViewHolder(View itemView) {
            super(itemView);

            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
            iv_doc_type = itemView.findViewById(R.id.iv_doc_type);
            tv_doc_name = itemView.findViewById(R.id.tv_doc_name);
            tv_size_ext = itemView.findViewById(R.id.tv_size_ext);
            tv_time = itemView.findViewById(R.id.tv_time);

            // The size/extension label is hidden as soon as the holder is built, and setData never
            // fills it.
            updateViewVisibitity(tv_size_ext, View.INVISIBLE);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }
            tv_time.setText(model.getTime(model.getSentTime()));
            // The file name is taken from the message text through getFileName.
            tv_doc_name.setText(model.getFileName(model.getMessage()));

            // The message type is used as the file extension and compared without regard to case,
            // so "PDF" gets the pdf icon. doc and docx share one icon, and any other value gets
            // the generic icon. The type must not be null.
            String fileExtension = model.getMessageType();
            if (fileExtension.equalsIgnoreCase("pdf")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_pdf);
            } else if (fileExtension.equalsIgnoreCase("ppt")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_ppt);
            } else if (fileExtension.equalsIgnoreCase("txt")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_txt);
            } else if (fileExtension.equalsIgnoreCase("xls")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_xls);
            } else if (fileExtension.equalsIgnoreCase("doc")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            } else if (fileExtension.equalsIgnoreCase("docx")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            } else {
                iv_doc_type.setImageResource(R.drawable.icon_doc_other);
            }
        }
    }

    /**
     * Document row for another member's message. It matches the own document row but also shows
     * the sender name.
     */
    private class UserDocumentMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_doc_name, tv_size_ext, tv_time;
        private ImageView iv_doc_type;

        RelativeLayout rl_mainlayuser_msg;


        public UserDocumentMessageViewHolder(View itemView) {
            super(itemView);
            tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            rl_mainlayuser_msg = itemView.findViewById(R.id.rl_mainlayuser_msg);
            iv_doc_type = itemView.findViewById(R.id.iv_doc_type);
            tv_doc_name = itemView.findViewById(R.id.tv_doc_name);
            tv_size_ext = itemView.findViewById(R.id.tv_size_ext);
            tv_time = itemView.findViewById(R.id.tv_time);
            // The size/extension label is hidden for this row as well, and setData never fills it.
            updateViewVisibitity(tv_size_ext, View.INVISIBLE);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }
            ChatModel model = list.get(position);
            if (model == null) {
                return;
            }

            tv_sender_name.setText(model.getReceiverName());
            tv_time.setText(model.getTime(model.getSentTime()));
            tv_doc_name.setText(model.getFileName(model.getMessage()));

            // The icon is chosen from the message type the same way as in the own document row,
            // with anything not listed falling back to the generic icon.
            String fileExtension = model.getMessageType();
            if (fileExtension.equalsIgnoreCase("pdf")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_pdf);
            } else if (fileExtension.equalsIgnoreCase("ppt")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_ppt);
            } else if (fileExtension.equalsIgnoreCase("txt")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_txt);
            } else if (fileExtension.equalsIgnoreCase("xls")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_xls);
            } else if (fileExtension.equalsIgnoreCase("doc")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            } else if (fileExtension.equalsIgnoreCase("docx")) {
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            } else {
                iv_doc_type.setImageResource(R.drawable.icon_doc_other);
            }
        }
    }

}
