package com.bravora.modulemain.adapter;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.nordatra.base.log.JALog;
import com.dalvafen.modulelist.pojo.LatestOrderItemInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.helper.ApplicationInstanceViewModelStoreOwner;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.share.ShareToUserDialogFragment;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDeviceSmartDoorLockBinding;
import com.bravora.modulemain.databinding.MainItemX35BottomBannerBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.databinding.MainItemX35PendingPayOrderBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备列表适配器
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    protected class SingleDevDevViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            // This clears the base thumbnail content before inflating the single layout, so only
            // one thumbnail view remains.
            mThumbnailContentLl.removeAllViews();
            // View.inflate with a parent attaches the layout and returns that parent, so
            // findViewById searches inside mThumbnailContentLl.
            mThumbnail1Iv = (JAImageView) View.inflate(binding.getRoot().getContext(),
                    R.layout.main_item_x35_device_thumbnail_single, mThumbnailContentLl)
                    .findViewById(R.id.thumbnail_1_iv);
            mThumbnailList.add(mThumbnail1Iv);
        }
    }

    protected class QuadrupleCameraDevViewHolder extends CommonDevViewHolder {
        public QuadrupleCameraDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View view = View.inflate(binding.getRoot().getContext(),
                    R.layout.main_item_x35_device_thumbnail_quadruple, mThumbnailContentLl);
            // Thumbnails are added in order 1 to 4, so the list index follows the view id number.
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_4_iv));
        }
    }

    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {
        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        @Override
        protected void findThumbnailChildView(View view) {
            // super runs first so the inherited thumbnails keep the earlier slots. Views 5 and 6
            // are appended after them.
            super.findThumbnailChildView(view);
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_5_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_6_iv));
        }
    }

    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {
        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        @Override
        protected void findThumbnailChildView(View view) {
            // super runs first, so thumbnail 9 is appended after the eight inherited views.
            super.findThumbnailChildView(view);
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_9_iv));
        }
    }

    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {
        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        @Override
        protected void findThumbnailChildView(View view) {
            // super runs first, so thumbnails 13 to 16 follow the twelve inherited views.
            super.findThumbnailChildView(view);
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_13_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_14_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_15_iv));
            mThumbnailList.add((JAImageView) view.findViewById(R.id.thumbnail_16_iv));
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The root view of this binding is cast to ImageView. The blank variant removes both the
         * image and the background.
         */
        public HeaderViewHolder(MainItemX35HeaderBinding binding, boolean blank) {
            super(binding.getRoot());
            // 空白头部不显示图片
            if (blank) {
                ((ImageView) itemView).setImageBitmap(null);
                ((ImageView) itemView).setBackground(null);
            }
        }
    }

    private static final String TAG = "X35DeviceListAdapter";
    private static final long ANIMATOR_DURATION = 1500;

    private static final int[] CLOUD_TIPS_ARR = {
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_1,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_2,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_3,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_4,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_5
    };
    private static final int[] AI_TIPS_ARR = {
            R.string.devicelist_banner_AI_Alerts_use_content_1,
            R.string.devicelist_banner_AI_Alerts_use_content_2_adr,
    };

    private static final int[] AI_FREE_TIPS_ARR = {
            R.string.devicelist_free_ai_banner_1,
            R.string.devicelist_free_ai_banner_2
    };
    private static long CLOUD_TIPS_INDEX = -1;
    private static int AI_TIPS_INDEX = -1;
    private static int AI_FREE_TIPS_INDEX = -1;

    private MyDeviceShareViewModel deviceShareViewModelViewModel;

    private DeviceListHelper mListHelper;

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final Context mContext;

    private final boolean mODMStyle;
    private boolean mASMTStyle;
    private boolean mJingMaiStyle;

    private ConcurrentHashMap<Integer, String> mTopOnAdId;

    private boolean mHasHeaderItem;
    private ListItemInfo mHeaderItem;

    private OnItemChangedListener mListener;

    private NativeAdViewHolder mNativeAdHolder;

    // 用户共享界面
    private Dialog mShareLoadingDialog;
    private DeviceWrapper mCurrentShareWrapper;
    private ShareToUserDialogFragment mShareToUserDialogFragment;
    private int mCurrentSharePermission;
    private boolean isIconShare;
    private LifecycleOwner mLifeCycleOwner;
    private X35LoadingDialog mX35Loading;

    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();
    private Set<String> mAlreadyUploadDataLimitLogDeviceSet = new HashSet<>();
    private boolean mHideStatusIv;
    private CommonCheckDialog mDeleteDialog;
    private final ConcurrentHashMap<String, String> mCloudShowLogMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> mAiShowLogMap = new ConcurrentHashMap<>();

    private boolean mObtainFocus = true;

    /**
     * The style flags are read once here, so later ODM configuration changes do not reach an
     * existing adapter.
     */
    public X35DeviceListAdapter(Context context, boolean ODMStyle) {
        mContext = context;
        mODMStyle = ODMStyle;
        mASMTStyle = JAODMManager.mJAODMManager.getJaMe().isASMTStyle();
        mJingMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        initData();
    }

    /**
     * The indices are static, so they are read and advanced only once per process, for the first
     * adapter created. A stored value of -1 means nothing was saved, and it becomes 0. Saving
     * index+1 rotates the tip on the next launch: stored 3 shows tip 3 and saves 4.
     */
    protected void initData() {
        if (CLOUD_TIPS_INDEX < 0) {
            CLOUD_TIPS_INDEX = HabitCache.getDeviceListShowCloudIndex(-1);
            if (CLOUD_TIPS_INDEX == -1) {
                CLOUD_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowCloudIndex(CLOUD_TIPS_INDEX + 1);
        }
        if (AI_TIPS_INDEX < 0) {
            AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
            if (AI_TIPS_INDEX == -1) {
                AI_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX + 1);
        }

        if (AI_FREE_TIPS_INDEX < 0) {
            AI_FREE_TIPS_INDEX = HabitCache.getDeviceListShowFreeAIIndex(-1);
            if (AI_FREE_TIPS_INDEX == -1) {
                AI_FREE_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowFreeAIIndex(AI_FREE_TIPS_INDEX + 1);
        }

        isIconShare = isShareIcon();
        // Using the application-wide store owner means every adapter instance shares one
        // MyDeviceShareViewModel.
        deviceShareViewModelViewModel = new ViewModelProvider(ApplicationInstanceViewModelStoreOwner.getInstance()).get(MyDeviceShareViewModel.class);
    }

    /**
     * Unlike initData, this always re-reads the stored value and advances it, even if the index is
     * already set in this process.
     */
    public void setAiTipsIndex() {
        AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
        if (AI_TIPS_INDEX == -1) {
            AI_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX + 1);
    }

    public void setFreeAITipsIndex() {
        AI_FREE_TIPS_INDEX = HabitCache.getDeviceListShowFreeAIIndex(-1);
        if (AI_FREE_TIPS_INDEX == -1) {
            AI_FREE_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowFreeAIIndex(AI_FREE_TIPS_INDEX + 1);
    }

    private boolean isShareIcon() {

        // This matches by substring on the language code, so only these five language prefixes
        // enable the share icon.
        String language = Locale.getDefault().getLanguage().toLowerCase();

        if (language.contains("zh")) {
            return true;
        }
        if (language.contains("en")) {
            return true;
        }
        if (language.contains("ja")) {
            return true;
        }
        if (language.contains("de")) {
            return true;
        }
        if (language.contains("th")) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types come from ListItemInfo.getViewType(). Any value without a case here (5, 8,
        // 11, 12, or above 25) falls back to CommonDevViewHolder. Types 16 and 17 both build a
        // header, and 17 is the blank variant.
        switch (viewType) {
            case 0:
                return new SingleDevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 1:
                return new NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 2:
                return new NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 3:
                return new NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 4:
                return new NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 6:
                return new NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 7:
                return new NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 9:
                return new AddDevViewHolder(MainItemX35DeviceAddSingleBinding.inflate(inflater, parent, false));
            case 10:
                return new AdViewHolder(MainItemDeviceAdLayoutBinding.inflate(inflater, parent, false));
            case 13:
                return new NativeAdViewHolder(MainItemX35NativeAdBinding.inflate(inflater, parent, false));
            case 14:
                return new SearchViewHolder(MainItemX35SearchBinding.inflate(inflater, parent, false));
            case 15:
                return new TeachViewHolder(MainItemX35DeviceTeachBinding.inflate(inflater, parent, false));
            case 16:
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), false);
            case 17:
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), true);
            case 18:
                return new EmptyViewHolder(MainItemX35DeviceEmptyBinding.inflate(inflater, parent, false));
            case 19:
                return new LensLinkageViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 20:
                return new TripleCamViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 21:
                return new DvrViewHolder(MainItemX35DeviceDvrBinding.inflate(inflater, parent, false));
            case 22:
                return new DoorLockViewHolder(MainItemDeviceSmartDoorLockBinding.inflate(inflater, parent, false));
            case 23:
                return new PendingPayOrderViewHolder(MainItemX35PendingPayOrderBinding.inflate(inflater, parent, false));
            case 24:
                return new BottomBannerViewHolder(MainItemX35BottomBannerBinding.inflate(inflater, parent, false));
            case 25:
                return new QuadrupleCameraDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            default:
                return new CommonDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
        }
    }

    /**
     * The branches are tested in order, so every subclass of CommonDevViewHolder takes the first
     * branch. Holders for search, teaching, header, empty and add-device items get no binding data
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonDevViewHolder) {
            // The item at this position must be a DeviceWrapper for any CommonDevViewHolder type,
            // or the cast throws ClassCastException.
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((CommonDevViewHolder) holder).handleItemBind(wrapper);
            // Called after handleItemBind, so the result is recorded once this bind has run.
            wrapper.recordStatusResult();

        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).handleItemBind(mItemInfos.get(position));

        } else if (holder instanceof NativeAdViewHolder) {
            ((NativeAdViewHolder) holder).handleItemBind(mItemInfos.get(position));

        } else if (holder instanceof DvrViewHolder) {
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((DvrViewHolder) holder).handleItemBind(wrapper);

        } else if (holder instanceof DoorLockViewHolder) {
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((DoorLockViewHolder) holder).handleItemBind(wrapper);

        } else if (holder instanceof PendingPayOrderViewHolder) {
            ((PendingPayOrderViewHolder) holder).handleItemBind((LatestOrderItemInfo) mItemInfos.get(position));

        } else if (holder instanceof BottomBannerViewHolder) {
            ((BottomBannerViewHolder) holder).handleItemBind((ADInfo) mItemInfos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemInfos.get(position).getViewType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // 拦截NativeAd
        if (holder instanceof NativeAdViewHolder) {
            mNativeAdHolder = (NativeAdViewHolder) holder;
        }
        // getAdapterPosition() is -1 (NO_POSITION) while the holder is being removed or before the
        // adapter data is laid out. The native ad holder is captured above this check, so it is
        // kept even then.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        if (mListener != null) {
            mListener.onItemAttach(mItemInfos.get(position), position);
        }
        if (holder instanceof CommonDevViewHolder) {
            ((CommonDevViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The reference is cleared only when this exact holder detaches, so detaching some other
        // holder leaves the current native ad holder in place.
        if (holder.equals(mNativeAdHolder)) {
            mNativeAdHolder = null;
        }
        if (holder instanceof CommonDevViewHolder) {
            ((CommonDevViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * Returns null for any position outside 0..size-1 instead of throwing.
     */
    public ListItemInfo getItem(int position) {
        if (position < 0 || position >= mItemInfos.size()) {
            return null;
        }

        return mItemInfos.get(position);
    }

    /**
     * This changes the caller's list by adding the header item to it. The header check compares
     * only against view type 16.
     */
    public void updateListItems(List<ListItemInfo> items, boolean isAddDevice) {
        // 需要头部时，若第一项不是头部则加入头部
        if (mHasHeaderItem) {
            if (items.isEmpty()) {
                initHeaderIfNull();
                items.add(mHeaderItem);
            } else {
                if (items.get(0).getViewType() != 16) {
                    initHeaderIfNull();
                    items.add(0, mHeaderItem);
                }
            }
        }
        if (isAddDevice) {
            // The diff is computed against mItemInfos before it is replaced. It is dispatched only
            // after the new items are in place, because the notifications read the adapter's
            // current data.
            ListDataDiffCallback listDataDiffCallback = new ListDataDiffCallback(mItemInfos, items);
            listDataDiffCallback.setOnItemChangedListener(mListener);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(listDataDiffCallback);
            // mItemInfos is final, so its contents are swapped in place rather than the list being
            // replaced.
            mItemInfos.clear();
            mItemInfos.addAll(items);
            diffResult.dispatchUpdatesTo(this);
        } else {
            // This must run before clear() because it reads the previous items.
            refreshAllDeviceShareInfoList(mItemInfos, items);
            mItemInfos.clear();
            mItemInfos.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * A share-info request is made at most once per call. It only happens when the new list is
     * longer than the number of distinct old device UIDs and at least one new device UID was not
     * in the old list. For example, 3 old devices plus 1 new one, with no header, gives 4 > 3, and
     * the new UID triggers one request.
     */
    public void refreshAllDeviceShareInfoList(List<ListItemInfo> oldList, List<ListItemInfo> listItemInfos) {
        if (deviceShareViewModelViewModel != null) {
            Set<String> deviceSet = new HashSet<>();
            for (ListItemInfo itemInfo : oldList) {
                if (itemInfo instanceof DeviceWrapper) {
                    deviceSet.add(((DeviceWrapper) itemInfo).getUID());
                }
            }

            if (listItemInfos.size() > deviceSet.size()) {
                for (ListItemInfo itemInfo : listItemInfos) {
                    if (itemInfo instanceof DeviceWrapper) {
                        String uid = ((DeviceWrapper) itemInfo).getUID();
                        if (!deviceSet.contains(uid)) {
                            deviceShareViewModelViewModel.requestAllDeviceShareInfoList(mContext);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when no item has the given view type.
     */
    public int getItemCountWithViewType(int viewType) {
        int originCount = 0;
        for (ListItemInfo listItemInfo : mItemInfos) {
            if (viewType == listItemInfo.getViewType()) {
                originCount ++;
            }
        }
        return originCount;
    }

    /**
     * Returns the first matching item in list order, or null when there is none.
     */
    public ListItemInfo getItemWithViewType(int viewType) {
        for (ListItemInfo listItemInfo : mItemInfos) {
            if (viewType == listItemInfo.getViewType()) {
                return listItemInfo;
            }
        }
        return null;
    }

    public void addItem(ListItemInfo item) {
        addItem(item, mItemInfos.size());
    }

    /**
     * The position is clamped into 0..size, and slot 0 is moved to 1 when a header is shown, so
     * the header stays first. For example, with 3 items, 7 becomes 3, and -2 becomes 0, which
     * becomes 1 when there is a header.
     */
    public void addItem(ListItemInfo item, int position) {
        if (position < 0) {
            position = 0;
        } else if (position > mItemInfos.size()) {
            position = mItemInfos.size();
        }
        if (position == 0 && hasHeaderView()) {
            position = 1;
        }
        mItemInfos.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Out-of-range positions are ignored, with no change and no notification.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= mItemInfos.size()) {
            return;
        }
        mItemInfos.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItemWithViewType(int viewType, boolean fromBottom, boolean restRemove) {
        JALog.i("NativeListProxyAd", "removeItemWithViewType" + viewType);
        List<Integer> removeIndexList = new ArrayList<>();
        if (fromBottom) {
            for (int i = mItemInfos.size() - 1; i >= 0; i --) {
                ListItemInfo listItemInfo = mItemInfos.get(i);
                if (listItemInfo.getViewType() == viewType) {
                    removeIndexList.add(i);

                    if (!restRemove) {
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < mItemInfos.size(); i ++) {
                ListItemInfo listItemInfo = mItemInfos.get(i);
                if (listItemInfo.getViewType() == viewType) {
                    removeIndexList.add(i);
                    if (!restRemove) {
                        break;
                    }
                }
            }
        }
        if (!removeIndexList.isEmpty()) {
            for (int index : removeIndexList) {
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * indexOf matches by equals(). The non-null "" payload marks this as a partial change, so the
     * item animator may reuse the same holder instead of crossfading.
     */
    public void updateItem(ListItemInfo item) {
        int position = mItemInfos.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position, "");
        }
    }

}
