package com.quatavia.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.adapter.ProfileAttachmentEditListener;
import com.quatavia.models.AttachmentCommentModel;
import com.quatavia.models.FileInfoModel;
import com.quatavia.models.PendingAttachment;
import com.quatavia.utils.UploadFileData;
import com.quatavia.utils.validators.DataField;

import java.net.HttpURLConnection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of every screen fragment. The subclass supplies its view binding through
 * getBindingInflater and its host through getFragmentsHolder.
 * <p>
 * Order on creation: parseBundle(arguments) in onCreate, the view is inflated, then
 * afterCreateViewBackground runs off the main thread, and afterCreateViewForeground, the toolbar
 * title and refreshAfterBundle follow on the main thread. subscribeToDefaultObservables runs on
 * every resume once the view is prepared; what it adds to fragmentResumePauseDisposeBag is
 * disposed on pause. fragmentTillDestroyDisposeBag is disposed when the fragment is destroyed,
 * and both bags when it is detached.
 * <p>
 * Written in Java so that Kotlin subclasses may narrow getFragmentsHolder() and still read it
 * as the property fragmentsHolder with the narrowed type; the same holds for binding and the
 * dispose bags, which are read both as properties and through their getters.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment
        implements BaseFragmentInterface, ProfileAttachmentEditListener {

    private VB binding;

    private final CompositeDisposable fragmentResumePauseDisposeBag = new CompositeDisposable();
    private final CompositeDisposable fragmentTillDestroyDisposeBag = new CompositeDisposable();
    private final io.reactivex.disposables.CompositeDisposable fragmentResumePauseDisposeBagRx2 =
            new io.reactivex.disposables.CompositeDisposable();
    private final io.reactivex.disposables.CompositeDisposable fragmentTillDestroyDisposeBagRx2 =
            new io.reactivex.disposables.CompositeDisposable();

    /**
     * Runs on the main thread and is cancelled when the fragment is destroyed.
     */
    private final CoroutineScope fragmentScope = CoroutineScopeKt.MainScope();

    private Disposable viewPreparationDisposable;
    private boolean isViewPrepared = false;

    private PendingAttachment pendingAttachment;
    private AttachmentCommentModel dialogWaitingDoc;

    /**
     * Gives the inflate function of the fragment's binding class, e.g. XBinding::inflate.
     */
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

    /**
     * The host the fragment talks to; subclasses narrow the type to their own holder.
     */
    @Nullable
    public abstract FragmentsHolder getFragmentsHolder();

    /**
     * Called with the position of the adapter item whose attachment has changed.
     */
    public abstract void updateAdapterItem(int dialogWaitingPosition);

    @Nullable
    public VB getBinding() {
        return binding;
    }

    public CompositeDisposable getFragmentResumePauseDisposeBag() {
        return fragmentResumePauseDisposeBag;
    }

    public CompositeDisposable getFragmentTillDestroyDisposeBag() {
        return fragmentTillDestroyDisposeBag;
    }

    public io.reactivex.disposables.CompositeDisposable getFragmentResumePauseDisposeBagRx2() {
        return fragmentResumePauseDisposeBagRx2;
    }

    public io.reactivex.disposables.CompositeDisposable getFragmentTillDestroyDisposeBagRx2() {
        return fragmentTillDestroyDisposeBagRx2;
    }

    public CoroutineScope getFragmentScope() {
        return fragmentScope;
    }

    // LIFECYCLE

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getBindingInflater().invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = false;
        // The background step always completes before the foreground step starts; an exception
        // in either is not swallowed.
        viewPreparationDisposable = Completable.fromAction(this::afterCreateViewBackground)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onViewPrepared);
    }

    private void onViewPrepared() {
        afterCreateViewForeground();
        isViewPrepared = true;
        updateToolbarTitleFromFragment();
        refreshAfterBundle();
        if (isResumed()) {
            subscribeToDefaultObservables();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the view is prepared, onViewPrepared subscribes instead.
        if (isViewPrepared) {
            subscribeToDefaultObservables();
        }
    }

    @Override
    public void onPause() {
        fragmentResumePauseDisposeBag.clear();
        fragmentResumePauseDisposeBagRx2.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (viewPreparationDisposable != null) {
            viewPreparationDisposable.dispose();
            viewPreparationDisposable = null;
        }
        isViewPrepared = false;
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        fragmentTillDestroyDisposeBag.clear();
        fragmentTillDestroyDisposeBagRx2.clear();
        CoroutineScopeKt.cancel(fragmentScope, null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        detachActions();
        clearFragmentsHolder();
        super.onDetach();
    }

    // HOOKS

    /**
     * Reads the fragment's arguments; called in onCreate and again by onReshow with a new bundle.
     */
    public void parseBundle(@Nullable Bundle bundle) {
    }

    /**
     * Shows the data read by parseBundle; called once the view is prepared and on every onReshow
     * with a bundle.
     */
    public void refreshAfterBundle() {
    }

    public void subscribeToDefaultObservables() {
    }

    @Override
    public void afterCreateViewBackground() {
    }

    @Override
    public void afterCreateViewForeground() {
    }

    @Override
    public void scrollUp() {
    }

    /**
     * Title pushed to the holder whenever the fragment is shown; null leaves the title as it is.
     */
    @Nullable
    public String getToolbarTitle() {
        return null;
    }

    public void updateToolbarBackButton() {
    }

    @StringRes
    public int getNoDataMessage() {
        return R.string.default_no_data_message;
    }

    private void updateToolbarTitleFromFragment() {
        FragmentsHolder holder = getFragmentsHolder();
        String title = getToolbarTitle();
        if (holder != null && title != null) {
            holder.setToolbarTitle(title);
        }
    }

    // BaseFragmentInterface

    @Override
    public void callActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A bundle means the fragment is shown again for new data; without one the user came back to
     * it, as after a back step.
     */
    @Override
    public void onReshow(@Nullable Bundle bundle) {
        if (bundle == null) {
            onPopBackStack();
            return;
        }
        parseBundle(bundle);
        updateToolbarTitleFromFragment();
        refreshAfterBundle();
    }

    @Override
    public void onPopBackStack() {
        updateToolbarTitleFromFragment();
    }

    @Override
    public void goBack() {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.goBack(this);
        }
    }

    @NonNull
    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * Disposes everything the fragment still waits for; called before it is removed and on detach.
     */
    @Override
    public void detachActions() {
        if (viewPreparationDisposable != null) {
            viewPreparationDisposable.dispose();
        }
        fragmentResumePauseDisposeBag.clear();
        fragmentTillDestroyDisposeBag.clear();
        fragmentResumePauseDisposeBagRx2.clear();
        fragmentTillDestroyDisposeBagRx2.clear();
    }

    @Override
    public boolean isReadyToCloseOnBackPress() {
        return true;
    }

    @Override
    public boolean isNeedToRemoveOnBackPress() {
        return false;
    }

    @Nullable
    @Override
    public Bundle buildRecreateBundle() {
        return getArguments();
    }

    @Override
    public void showToast(int messageId) {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.showToast(messageId, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.showToast(message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Opens the PDF in a viewer the user picks; the chooser carries the given title.
     */
    @Override
    public void showPdfViewer(@NonNull Uri uri, @StringRes int title) {
        Activity activity = getActivity();
        if (activity == null) return;
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(uri, "application/pdf");
        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Started from the activity so it gets the result and the pass lock is not shown on
            // return.
            activity.startActivityForResult(Intent.createChooser(target, getString(title)),
                    BaseActivity.CODE_VIEW_PDF);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast(R.string.pdf_viewer_error);
        }
    }

    /**
     * Handles a 401 by telling the user the session expired and signing in again; returns true
     * when the code was handled that way, so the caller skips its own result handling.
     */
    @Override
    public boolean checkResponseResultCode(int resultCode) {
        if (resultCode != HttpURLConnection.HTTP_UNAUTHORIZED) return false;
        showToast(R.string.session_expired_message);
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.reLogin();
        }
        return true;
    }

    public void logOut() {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.logOut();
        }
    }

    public boolean isDetachedFragment() {
        return isDetached() || !isAdded();
    }

    /**
     * True when the fragment is detached or its view is gone.
     */
    public boolean isDetachedOrEmpty() {
        return isDetachedFragment() || binding == null;
    }

    // FILES

    /**
     * Code of the picker request, so the host can match the result to this fragment's attachment.
     */
    public int getRequestFileCode() {
        return BaseFragmentHolderActivity.FILE_PICK_CODE;
    }

    /**
     * The attachment whose file pick or removal was last asked for, or null.
     */
    @Nullable
    public PendingAttachment getPendingAttachment() {
        return pendingAttachment;
    }

    @Nullable
    @Override
    public AttachmentCommentModel getDialogWaitingDoc() {
        return dialogWaitingDoc;
    }

    @Override
    public void setDialogWaitingDoc(@Nullable AttachmentCommentModel dialogWaitingDoc) {
        this.dialogWaitingDoc = dialogWaitingDoc;
    }

    /**
     * Offers to take a photo or choose a file for the attachment, and to remove it when it has
     * one; the result comes back through onFileResult.
     */
    @Override
    public void onAttachmentClicked(@NonNull AttachmentCommentModel attachmentComment, int adapterPosition,
                                    @NonNull ProfileAttachmentEditListener.AttachmentOptions options) {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder == null) return;
        PendingAttachment pending =
                new PendingAttachment(adapterPosition, attachmentComment, options, getRequestFileCode());
        pendingAttachment = pending;
        setDialogWaitingDoc(attachmentComment);
        if (attachmentComment.hasUrl()) {
            holder.show3ButtonsDialog(R.string.dialog_attach_title, R.string.dialog_attach_take_photo,
                    R.string.dialog_attach_choose_file, R.string.dialog_attach_remove,
                    (dialog, which) -> holder.requestCameraFile(pending),
                    (dialog, which) -> holder.requestAttachmentInfo(pending),
                    (dialog, which) -> onRemoveDoc(),
                    true);
        } else {
            holder.showOkCancelDialog(R.string.dialog_attach_title, R.string.dialog_attach_take_photo,
                    R.string.dialog_attach_choose_file,
                    (dialog, which) -> holder.requestCameraFile(pending),
                    (dialog, which) -> holder.requestAttachmentInfo(pending),
                    true);
        }
    }

    @Override
    public void showFile(@NonNull AttachmentCommentModel attachmentComment) {
        showFile(FileInfoModel.Companion.from(attachmentComment));
    }

    @Override
    public void showFile(@NonNull FileInfoModel attachment) {
        FragmentsHolder holder = getFragmentsHolder();
        if (holder != null) {
            holder.showFile(attachment);
        }
    }

    @Override
    public void onFileResult(@NonNull FileResultState result, @NonNull PendingAttachment pendingData) {
        pendingAttachment = pendingData;
        if (result instanceof FileResultState.SUCCESS) {
            onGetFileResult(pendingData, ((FileResultState.SUCCESS) result).getData());
        } else if (result instanceof FileResultState.ERROR) {
            onGetFileFail(pendingData, ((FileResultState.ERROR) result).getText());
        } else {
            onGetFileResultCancel();
        }
    }

    public void onGetFileResult(@NonNull PendingAttachment pendingData, @NonNull UploadFileData result) {
    }

    public void onGetFileFail(@NonNull PendingAttachment pendingData, @NonNull String message) {
        showToast(getString(R.string.dialog_attach_fail, message));
    }

    public void onGetFileResultCancel() {
    }

    /**
     * Clears the uploaded file from the pending attachment and redraws its item.
     */
    public void onRemoveDoc() {
        PendingAttachment pending = getPendingAttachment();
        if (pending != null) {
            AttachmentCommentModel attachment = pending.getAttachment();
            DataField<String> id = attachment.getId();
            attachment.setId(new DataField<>("", id.isRequired(), id.isInvalid()));
            attachment.setUrl(null);
            updateAdapterItem(pending.getPosition());
        }
        onFileRemoved();
    }

    public void onFileAttached() {
    }

    public void onFileRemoved() {
    }

    /**
     * Outcome of a file pick, handed from the host to the current fragment.
     */
    public abstract static class FileResultState {

        public static final FileResultState CANCEL = new Cancel();

        private FileResultState() {
        }

        private static final class Cancel extends FileResultState {
        }

        public static final class ERROR extends FileResultState {
            private final String text;

            public ERROR(@NonNull String text) {
                this.text = text;
            }

            @NonNull
            public String getText() {
                return text;
            }
        }

        public static final class SUCCESS extends FileResultState {
            private final UploadFileData data;

            public SUCCESS(@NonNull UploadFileData data) {
                this.data = data;
            }

            @NonNull
            public UploadFileData getData() {
                return data;
            }
        }
    }
}
