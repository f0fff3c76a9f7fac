package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper;
import com.zalvono.symediawatcher.SyMediaWatcher;
import com.zalvono.symediawatcher.common.MediaUtils;
import com.zalvono.symediawatcher.core.WatcherSettings;
import com.zalvono.symediawatcher.core.WatcherSettings.BackupSourceMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the folders found on the device (DCIM and the rest) and the folders the user picked as
 * backup sources, shared by the source picker, the initialize screen and the status screen.
 */
@Singleton
public class PBChooseSourceManager {

    /**
     * How already existing items of newly added sources are handled. The ordinal is stored and
     * passed between screens, so the order is kept.
     */
    public enum BackupRule {
        NOW,
        ALL,
        RESUME,
        FROM_PHOTO,
        FROM_MOMENTS;

        public static BackupRule fromOrdinal(int ordinal) {
            BackupRule[] values = values();
            if (ordinal < 0 || ordinal >= values.length) {
                return NOW;
            }
            return values[ordinal];
        }

        public boolean isNow() {
            return this == NOW;
        }

        public boolean isAll() {
            return this == ALL;
        }

        public boolean isResume() {
            return this == RESUME;
        }
    }

    private final LocalMappingManager localMappingManager;
    private final BackupRuleHelper backupRuleHelper;

    private final Set<String> dcimFolderSet = new HashSet<>();
    private final Set<String> nonDcimFolderSet = new HashSet<>();
    private final HashSet<String> selectFolderSet = new HashSet<>();
    private BackupSourceMode backupSourceMode = BackupSourceMode.DCIM;
    private BackupRule addedSrcBackupRule = BackupRule.NOW;

    @Inject
    public PBChooseSourceManager(LocalMappingManager localMappingManager, BackupRuleHelper backupRuleHelper) {
        this.localMappingManager = localMappingManager;
        this.backupRuleHelper = backupRuleHelper;
    }

    public BackupRuleHelper getBackupRuleHelper() {
        return backupRuleHelper;
    }

    public HashSet<String> getSelectFolderSet() {
        return selectFolderSet;
    }

    public BackupSourceMode getBackupSourceMode() {
        return backupSourceMode;
    }

    public BackupRule getAddedSrcBackupRule() {
        return addedSrcBackupRule;
    }

    public void setAddedSrcBackupRule(BackupRule addedSrcBackupRule) {
        this.addedSrcBackupRule = addedSrcBackupRule;
    }

    public List<String> getDcimFolderList() {
        return sortedList(dcimFolderSet);
    }

    public List<String> getNonDcimFolderList() {
        return sortedList(nonDcimFolderSet);
    }

    /**
     * Index 0 holds the DCIM folders and index 1 the others, as MediaUtils.categorizeAllFolders
     * gives them. The selection is kept.
     */
    public synchronized void setFullFolderSetList(List<? extends Set<String>> fullFolderSetList) {
        dcimFolderSet.clear();
        nonDcimFolderSet.clear();
        if (fullFolderSetList.size() > MediaUtils.DCIM_EXTERNAL) {
            dcimFolderSet.addAll(fullFolderSetList.get(MediaUtils.DCIM_EXTERNAL));
        }
        if (fullFolderSetList.size() > MediaUtils.NON_DCIM_EXTERNAL) {
            nonDcimFolderSet.addAll(fullFolderSetList.get(MediaUtils.NON_DCIM_EXTERNAL));
        }
    }

    /**
     * Sets the folder lists and selects the folders that the given mode backs up: every DCIM
     * folder, every folder, or the custom selection saved in the settings.
     */
    public synchronized void resetData(List<? extends Set<String>> fullFolderSetList, BackupSourceMode mode) {
        setFullFolderSetList(fullFolderSetList);
        backupSourceMode = mode;
        selectFolderSet.clear();
        switch (mode) {
            case DCIM:
                selectFolderSet.addAll(dcimFolderSet);
                break;
            case ALL:
                selectFolderSet.addAll(dcimFolderSet);
                selectFolderSet.addAll(nonDcimFolderSet);
                break;
            case CUSTOM:
                WatcherSettings settings = SyMediaWatcher.getSettings();
                selectFolderSet.addAll(settings.getUiSelectedFolderSet());
                if (settings.isBackupCustomDCIMChecked()) {
                    selectFolderSet.addAll(dcimFolderSet);
                    selectFolderSet.add(MediaUtils.getDCIMPath());
                }
                break;
        }
    }

    /**
     * Starts over from what the settings hold: the saved mode and the saved custom selection; the
     * folders known to the watcher stand in for the device scan.
     */
    public synchronized void resetDataFromConfig() {
        WatcherSettings settings = SyMediaWatcher.getSettings();
        Set<String> dcimSet = new HashSet<>();
        Set<String> nonDcimSet = new HashSet<>();
        Set<String> knownFolderSet = new HashSet<>(settings.getKnownFolderSet());
        knownFolderSet.addAll(settings.getUiSelectedFolderSet());
        for (String path : knownFolderSet) {
            if (MediaUtils.isDCIMPath(path)) {
                dcimSet.add(path);
            } else {
                nonDcimSet.add(path);
            }
        }
        List<Set<String>> fullFolderSetList = new ArrayList<>();
        fullFolderSetList.add(dcimSet);
        fullFolderSetList.add(nonDcimSet);
        resetData(fullFolderSetList, settings.getBackupSourceMode());
        addedSrcBackupRule = BackupRule.NOW;
    }

    /**
     * The DCIM root stands for all DCIM folders: adding it adds every DCIM folder, and picking the
     * last unpicked DCIM folder picks the root as well.
     */
    public synchronized void addPath(String path) {
        if (path.equals(MediaUtils.getDCIMPath())) {
            selectFolderSet.add(path);
            selectFolderSet.addAll(dcimFolderSet);
        } else {
            selectFolderSet.add(path);
            if (MediaUtils.isDCIMPath(path) && selectFolderSet.containsAll(dcimFolderSet)) {
                selectFolderSet.add(MediaUtils.getDCIMPath());
            }
        }
    }

    public synchronized void removePath(String path) {
        if (path.equals(MediaUtils.getDCIMPath())) {
            selectFolderSet.remove(path);
            selectFolderSet.removeAll(dcimFolderSet);
        } else {
            selectFolderSet.remove(path);
            if (MediaUtils.isDCIMPath(path)) {
                selectFolderSet.remove(MediaUtils.getDCIMPath());
            }
        }
    }

    public boolean isPathSelected(String path) {
        return selectFolderSet.contains(path);
    }

    public boolean isDCIMSelected() {
        return selectFolderSet.contains(MediaUtils.getDCIMPath());
    }

    /**
     * True when some but not all DCIM folders are picked.
     */
    public boolean isDCIMSemiSelected() {
        if (isDCIMSelected()) {
            return false;
        }
        for (String path : dcimFolderSet) {
            if (selectFolderSet.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether any folder that the last rule check found newly added already has backed-up items,
     * so that the backup may resume there.
     */
    public boolean hasPathAbleToResume() {
        List<String> addedPaths = new ArrayList<>(backupRuleHelper.getAddedPathSet());
        if (backupRuleHelper.isDcimToAll()) {
            addedPaths.addAll(nonDcimFolderSet);
        }
        if (addedPaths.isEmpty()) {
            return false;
        }
        return localMappingManager.hasBackedUpPath(addedPaths);
    }

    /**
     * Stores the picked folders as the custom selection of the settings.
     */
    public synchronized void saveData() {
        WatcherSettings settings = SyMediaWatcher.getSettings();
        settings.setBackupCustomDCIMChecked(isDCIMSelected());
        settings.setUiSelectedFolderSet(new HashSet<>(selectFolderSet));
    }

    private static List<String> sortedList(Set<String> set) {
        List<String> list = new ArrayList<>(set);
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        return list;
    }
}
