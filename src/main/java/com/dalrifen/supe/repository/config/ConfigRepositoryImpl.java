/*
 * Exposes server-supplied app configuration, read from local storage, as typed values with
 * built-in defaults. fetchConfig only queues a background job that downloads and saves the config.
 * Every getter reads whatever storage holds at call time, so until that job has saved data the
 * keyed getters fall back to their defaults. Most getters look up a string by key and parse it as
 * an integer or double, and the flag getters treat a missing entry or 0 as off.
 */
package com.dalrifen.supe.repository.config;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.SupeConfiguration;
import com.dalrifen.supe.repository.JobFactory;

public class ConfigRepositoryImpl implements ConfigRepository {
    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final DomainStorage storage;

    public ConfigRepositoryImpl(JobManager jobManager, JobFactory jobFactory, DomainStorage storage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.storage = storage;
    }

    @Override
    public void fetchConfig() {
        jobManager.addJobInBackground(jobFactory.createGetConfigJob());
    }

    @Override
    public boolean isConfigReady() {
        // Ready means at least one country and at least one configuration entry are stored; either
        // list being empty reports not ready.
        return storage.getCountries().size() > 0 && storage.getAllConfigurations().size() > 0;
    }

    @Override
    public double getJpegQuality() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.image.quality.jpeg");
        // Stored as text; e.g. "0.85" yields 0.85 and a missing key yields 0.7. Double.parseDouble
        // throws NumberFormatException on text that is not a number.
        return configuration != null ? Double.parseDouble(configuration.getValue()) : 0.7;
    }

    @Override
    public int getVideoMinLengthMs() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.video.length.min");
        // The stored value is in seconds: "5" becomes 5000 ms; without the key the minimum is 4000
        // ms, i.e. 4 s.
        return configuration != null ? Integer.parseInt(configuration.getValue()) * 1000 : 4000;
    }

    @Override
    public int getVideoMaxLengthMs() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.video.length.max");
        // Same seconds-to-milliseconds conversion; the default of 20000 ms is 20 s.
        return configuration != null ? Integer.parseInt(configuration.getValue()) * 1000 : 20000;
    }

    @Override
    public int getMaxImageSizeBytes() {
        // Fixed at 2 × 1024 × 1024 = 2,097,152 bytes; no stored configuration is consulted.
        int twoMb = 2 * 1024 * 1024;

        return twoMb;
    }

    @Override
    public int getReplyMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.reply.max");
        // Costs are returned as stored, with no unit conversion; Integer.parseInt throws
        // NumberFormatException for non-integer text, as in every integer getter here.
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 1000;
    }

    @Override
    public int getViewReplyImageMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.reply.image.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 2500;
    }

    @Override
    public int getViewReplyVideoMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.reply.video.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 5000;
    }


    @Override
    public int getViewBroadcastImageMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.broadcast.image.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 100;
    }

    @Override
    public int getViewBroadcastVideoMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.broadcast.video.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 200;
    }


    @Override
    public int getViewSelectiveImageMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.selective.image.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 125;
    }

    @Override
    public int getViewSelectiveVideoMaxCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.view.selective.video.max");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 250;
    }

    @Override
    public int getStepCreditsCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.step.credits");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 5;
    }

    @Override
    public int getStepTipCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.step.tip");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 5;
    }

    @Override
    public int getReplyTipCost() {
        SupeConfiguration configuration = storage.getConfiguration("snaps.cost.reply.tip");
        return configuration != null ? Integer.parseInt(configuration.getValue()) : 50000;
    }

    @Override
    public boolean isDisabled() {
        // Constant false; no configuration key is read.
        return false;
    }

    @Override
    public boolean isMessagingEnabled() {
        SupeConfiguration configuration = storage.getConfiguration("messaging.enabled");
        // A missing key or "0" gives false; any other integer, e.g. "1" or "2", gives true.
        return configuration != null && Integer.parseInt(configuration.getValue()) != 0;
    }

    @Override
    public boolean isSubscriptionEnabled() {
        SupeConfiguration configuration = storage.getConfiguration("subscriptions.enabled");
        return configuration != null && Integer.parseInt(configuration.getValue()) != 0;
    }

    @Override
    public boolean isPaidMessagesEnabled() {
        SupeConfiguration configuration = storage.getConfiguration("messages.paid.enabled");
        return configuration != null && Integer.parseInt(configuration.getValue()) != 0;
    }

    @Override
    public int getConfigMessage() {
        // Returns an Android string resource id, chosen by the same readiness check as
        // isConfigReady.
        return isConfigReady() ? R.string.config_ready : R.string.config_not_ready;
    }
}
