/*
 * Holds one keyed record of string, long and boolean values owned by an AppMeasurementCore, and
 * tracks in dirty whether any of them changed. Every constructor, getter and setter first calls
 * AppMeasurementCore.checkInitialized and then checkOnWorkerThread on the owner's scheduler, so
 * each read and write of state comes after those two calls. Each setter ORs a change test into
 * dirty before storing, so dirty stays true once raised and no method here lowers it.
 * takePendingToken is the one read that also writes, clearing the token through its own setter.
 */
package app.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;

/**
 * The fields are public, so code that writes them directly skips both the scheduler calls and the
 * dirty update that the setters make.
 */
public final class DataRecord {
    /**
     * Supplies the scheduler that every method calls first; passed through Checks.checkNotNull and
     * fixed at construction.
     */
    public final AppMeasurementCore owner;
    /**
     * Identifies the record; set once after Checks.checkNotEmpty and has no setter, so a different
     * key needs a new DataRecord.
     */
    public final String key;
    public String pendingToken;
    public Boolean active;
    public String uri;
    public String name;
    public String path;
    public String location;
    public ArrayList items;
    public long itemCount;
    public long timeout;
    public long updatedAt;
    public long total;
    public long count;
    public long offset;
    public boolean enabled;
    public String tag;
    public long maxAge;
    public long priority;
    public String description;
    public String title;
    public long duration;
    /**
     * Raised by any setter whose change test reports a difference; nothing in this class sets it
     * back to false, so clearing it takes a direct write to the field.
     */
    public boolean dirty;
    public long expiry;
    public long lastAccess;
    public long limit;
    public long quota;
    public String author;
    public long lastChecked;
    public long rowId;
    public boolean loaded;

    /**
     * Owner and key go through the Checks calls and are stored before the scheduler calls run, so
     * the scheduler is reached through an owner already held in the field.
     */
    public DataRecord(AppMeasurementCore appMeasurementCore, String str) {
        Checks.checkNotNull(appMeasurementCore);
        Checks.checkNotEmpty(str);
        this.owner = appMeasurementCore;
        this.key = str;
        WorkerScheduler scheduler = appMeasurementCore.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public final void setPendingToken(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // D is given the old and the new token; when it returns false dirty becomes true, and when
        // it returns true dirty keeps whatever it had, since |= can only raise it. The string
        // setters below follow the same pattern.
        this.dirty |= !com.bumptech.glide.f_2.D(this.pendingToken, str);
        this.pendingToken = str;
    }

    public final long getUpdatedAt() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.updatedAt;
    }

    /**
     * Getters do nothing but the scheduler calls and a read; through the setters, getUri and
     * getTitle never hold "", only null or a non-empty string.
     */
    public final String getUri() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.uri;
    }

    /**
     * Returns the token and clears it in one step. Example: with token "abc" the first call
     * returns "abc" and leaves null, and a second call returns null. Clearing goes through
     * setPendingToken, so taking a non-null token can raise dirty, and the scheduler calls run
     * twice.
     */
    public final String takePendingToken() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        String str = this.pendingToken;
        setPendingToken((String) null);
        return str;
    }

    public final String getKey() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.key;
    }

    public final String getName() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.name;
    }

    public final String getPath() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.path;
    }

    public final String getDescription() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.description;
    }

    public final String getTitle() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.title;
    }

    public final void setUri(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // TextUtils.isEmpty is true for both null and "", so an empty string is stored as null and
        // the change test compares that mapped value, not str. Example: with uri null, setUri("")
        // compares null with null.
        String value = true == TextUtils.isEmpty(str) ? null : str;
        this.dirty |= !com.bumptech.glide.f_2.D(this.uri, value);
        this.uri = value;
    }

    public final void setName(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !com.bumptech.glide.f_2.D(this.name, str);
        this.name = str;
    }

    public final void setLocation(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !com.bumptech.glide.f_2.D(this.location, str);
        this.location = str;
    }

    public final void setPath(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !com.bumptech.glide.f_2.D(this.path, str);
        this.path = str;
    }

    /**
     * The long and boolean setters compare with !=, so setting the current value leaves dirty as
     * it was. Example: with limit 5, setLimit(5) keeps dirty unchanged and setLimit(6) makes it
     * true.
     */
    public final void setLimit(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.limit != j;
        this.limit = j;
    }

    public final void setRowId(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.rowId != j;
        this.rowId = j;
    }

    public final void setLastChecked(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastChecked != j;
        this.lastChecked = j;
    }

    public final void setPriority(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.priority != j;
        this.priority = j;
    }

    public final void setMaxAge(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.maxAge != j;
        this.maxAge = j;
    }

    public final void setTimeout(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.timeout != j;
        this.timeout = j;
    }

    public final void setUpdatedAt(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.updatedAt != j;
        this.updatedAt = j;
    }

    public final void setExpiry(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.expiry != j;
        this.expiry = j;
    }

    public final void setTotal(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.total != j;
        this.total = j;
    }

    public final void setItemCount(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.itemCount != j;
        this.itemCount = j;
    }

    public final void setDescription(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !com.bumptech.glide.f_2.D(this.description, str);
        this.description = str;
    }

    public final void setTitle(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Same empty-to-null mapping as setUri; setName, setPath, setLocation, setDescription,
        // setAuthor and setPendingToken store "" as given.
        String value = true == TextUtils.isEmpty(str) ? null : str;
        this.dirty |= !com.bumptech.glide.f_2.D(this.title, value);
        this.title = value;
    }

    public final void setLastAccess(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastAccess != j;
        this.lastAccess = j;
    }

    public final void setCount(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.count != j;
        this.count = j;
    }

    public final void setDuration(long j) {
        // The argument check on j >= 0 runs before the scheduler calls, so a negative duration
        // reaches Checks.checkArgument as false; this is the only setter here with a range check.
        Checks.checkArgument(j >= 0L);
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.duration != j;
        this.duration = j;
    }

    public final void setOffset(long j) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.offset != j;
        this.offset = j;
    }

    public final void setEnabled(boolean z) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.enabled != z;
        this.enabled = z;
    }

    public final void setAuthor(String str) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !com.bumptech.glide.f_2.D(this.author, str);
        this.author = str;
    }

    /**
     * Unlike the other setters, dirty is raised and the field written only when D returns false; a
     * true result leaves both items and dirty untouched.
     */
    public final void setItems(List list) {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        if (!com.bumptech.glide.f_2.D(this.items, list)) {
            this.dirty = true;
            // The list is copied into a new ArrayList, so later changes to the caller's list do
            // not reach items; a null list is kept as null.
            this.items = list != null ? new ArrayList(list) : null;
        }
    }

    public final boolean isLoaded() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.loaded;
    }

    /**
     * Returns the value last stored by setLimit or by a direct field write, and 0 before either,
     * as the default for a long field.
     */
    public final long getLimit() {
        WorkerScheduler scheduler = this.owner.scheduler;
        AppMeasurementCore.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.limit;
    }
}
