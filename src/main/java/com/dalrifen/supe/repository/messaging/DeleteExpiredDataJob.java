/*
 * Background job that prunes expired messages from storage and then removes media files no
 * remaining asset points to. It opens a storage instance from the provider at run time and deletes
 * expired messages first, so their assets are gone before the scan. It then collects the file path
 * and thumbnail path of every remaining asset and hands that list to
 * FileRepository.deleteUnlisted, which keeps those paths among stored movies and pictures and
 * empties both cache directories.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.repository.files.FileRepository;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DeleteExpiredDataJob extends BaseJob {

    private final FileRepository fileRepository;
    private final Provider<DomainStorage> storageProvider;
    /**
     * Set at the start of onRun and closed either at its end or in shouldReRunOnThrowable.
     */
    private DomainStorage storage;

    public DeleteExpiredDataJob(Params params, EventBus eventBus, FileRepository fileRepository, Provider<DomainStorage> storageProvider) {
        super(params, eventBus);
        this.fileRepository = fileRepository;
        this.storageProvider = storageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        storage.deleteExpiredMessages();
        RealmResults<Asset> assets = storage.getAllAssets();
        List<String> files = new ArrayList<>(assets.size());
        // Both paths of each asset go into the keep list; any other file in the movie and picture
        // directories is deleted.
        for (Asset asset : assets) {
            files.add(asset.getFilePath());
            files.add(asset.getThumbnailPath());
        }
        fileRepository.deleteUnlisted(files);
        storage.close();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        Timber.e(throwable, throwable.getMessage());
        storage.close();
        // Failures are logged and the job is never run again.
        return new RetryConstraint(false);
    }
}
