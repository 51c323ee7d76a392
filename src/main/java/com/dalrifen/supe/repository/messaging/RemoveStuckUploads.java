/*
 * Cleans up uploads left in a stuck state. It collects the file path and thumbnail path of each
 * asset that storage reports as stuck, deletes those files from disk, removes the matching records
 * from storage and posts a successful FinishedEvent.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.repository.files.FileRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class RemoveStuckUploads extends BaseJob {
    private final EventBus eventBus;
    private final FileRepository fileRepository;
    private final Provider<DomainStorage> storageProvider;

    public RemoveStuckUploads(Params params, EventBus eventBus, FileRepository fileRepository, Provider<DomainStorage> storageProvider) {
        super(params, eventBus);
        this.eventBus = eventBus;
        this.fileRepository = fileRepository;
        this.storageProvider = storageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        DomainStorage db = storageProvider.get();
        List<Asset> filesToClear = db.getStuckUploadAssets();
        // Each asset adds two paths, so the list can grow past its initial capacity of one slot
        // per asset.
        List<String> fileNamesToDelete = new ArrayList<>(filesToClear.size());

        for (Asset asset : filesToClear) {
            fileNamesToDelete.add(asset.getFilePath());
            fileNamesToDelete.add(asset.getThumbnailPath());
        }

        // Null paths, such as an asset without a thumbnail, are skipped. The boolean that
        // File.delete returns is not checked, so the records below are removed whether or not each
        // file was deleted.
        for (String fileName : fileNamesToDelete) {
            if (fileName != null) {
                new File(fileName).delete();
            }
        }
        db.removeStuckUploadAssets();
        eventBus.post(new FinishedEvent(true));
        db.close();
    }


    public static class FinishedEvent extends BaseFinishedEvent {

        public FinishedEvent(boolean successful) {
            super(successful);
        }
    }
}
