/*
 * Stand-in for the BitTorrent engine behind org.bt.BT (the native library "bt", which cannot be had
 * here). It connects to no peer or tracker and keeps its tasks in memory: for a magnet link it takes
 * the file's name (dn) and size (xl) from the link and writes a file of that size into the download
 * directory, one step at a time, reporting each step to BT.jniCallback as type 2 with
 * "percent-speed-downloaded", and as type 9999 at every step once the file is whole, until the app
 * deletes the task. A task added again goes on from the size its file already has. A link without
 * dn or xl is never reported on.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define MAX_TASKS 64
#define STEP_MILLIS 100
#define STEP_BYTES (64 * 1024)

typedef struct {
    char *id;
    char name[256];
    long long size, done;
    int running;
} task;

typedef struct {
    char id[2048];
    int type;
    char data[128];
} report;

static JavaVM *jvm;
static jclass bt_class;
static jmethodID callback;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static task tasks[MAX_TASKS];
static char dir[1024] = ".";
static int started;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    jvm = vm;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    bt_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "org/bt/BT"));
    callback = (*env)->GetStaticMethodID(env, bt_class, "jniCallback", "(Ljava/lang/String;ILjava/lang/String;)V");
    return JNI_VERSION_1_6;
}

/* the value of a magnet parameter ("dn=", "xl="), %XX and '+' decoded; 0 when absent */
static int param(const char *link, const char *key, char *out, size_t size) {
    const char *p = strchr(link, '?');
    size_t n = 0, klen = strlen(key);
    while (p) {
        p++;
        if (strncmp(p, key, klen) == 0) {
            for (p += klen; *p && *p != '&' && n + 1 < size; p++) {
                if (*p == '%' && p[1] && p[2]) {
                    char hex[3] = {p[1], p[2], 0};
                    out[n++] = (char) strtol(hex, NULL, 16);
                    p += 2;
                } else {
                    out[n++] = *p == '+' ? ' ' : (*p == '/' ? '_' : *p);
                }
            }
            out[n] = 0;
            return n > 0;
        }
        p = strchr(p, '&');
    }
    return 0;
}

static task *find(const char *id) {
    for (int i = 0; i < MAX_TASKS; i++) {
        if (tasks[i].id && strcmp(tasks[i].id, id) == 0) return &tasks[i];
    }
    return NULL;
}

static void path_of(const task *t, char *out, size_t size) {
    snprintf(out, size, "%s/%s", dir, t->name);
}

/* one step of every running task, under the lock; returns how many reports it wrote */
static int step(report *reports) {
    static char zeros[STEP_BYTES];
    char path[1400];
    int count = 0;
    for (int i = 0; i < MAX_TASKS; i++) {
        task *t = &tasks[i];
        if (!t->id || t->size <= 0 || (!t->running && t->done < t->size)) continue;
        long long n = t->size - t->done < STEP_BYTES ? t->size - t->done : STEP_BYTES;
        if (n > 0) {
            path_of(t, path, sizeof path);
            FILE *f = fopen(path, "ab");
            if (!f) continue;
            fwrite(zeros, 1, (size_t) n, f);
            fclose(f);
            t->done += n;
        }
        report *r = &reports[count++];
        snprintf(r->id, sizeof r->id, "%s", t->id);
        if (t->done >= t->size) {
            r->type = 9999;
            r->data[0] = 0;
        } else {
            r->type = 2;
            snprintf(r->data, sizeof r->data, "%.1f-%lld-%lld", t->done * 100.0 / t->size,
                     n * 1000 / STEP_MILLIS, t->done);
        }
    }
    return count;
}

static void *service(void *arg) {
    JNIEnv *env;
    static report reports[MAX_TASKS];
    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL);
    for (;;) {
        usleep(STEP_MILLIS * 1000);
        pthread_mutex_lock(&lock);
        int count = step(reports);
        pthread_mutex_unlock(&lock);
        for (int i = 0; i < count; i++) {
            jstring id = (*env)->NewStringUTF(env, reports[i].id);
            jstring data = (*env)->NewStringUTF(env, reports[i].data);
            (*env)->CallStaticVoidMethod(env, bt_class, callback, id, reports[i].type, data);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            (*env)->DeleteLocalRef(env, id);
            (*env)->DeleteLocalRef(env, data);
        }
    }
    return NULL;
}

static void copy_string(JNIEnv *env, jstring s, char *out, size_t size) {
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniShezhiCtx(JNIEnv *env, jclass cls, jobject context) {
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniShezhiXiazaiMulu(JNIEnv *env, jclass cls, jstring path) {
    pthread_mutex_lock(&lock);
    copy_string(env, path, dir, sizeof dir);
    mkdir(dir, 0755);
    pthread_mutex_unlock(&lock);
}

/* the trackers' config file: this stand-in contacts no tracker */
JNIEXPORT void JNICALL Java_org_bt_BT_jniShezhiPeizhi(JNIEnv *env, jclass cls, jstring path) {
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniKaishiXiazaiFuwu(JNIEnv *env, jclass cls) {
    pthread_t thread;
    pthread_mutex_lock(&lock);
    if (!started && pthread_create(&thread, NULL, service, NULL) == 0) {
        started = 1;
        pthread_detach(thread);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniXiazaiCili(JNIEnv *env, jclass cls, jstring id, jstring link) {
    char key[2048], value[2048], size[32], path[1400];
    struct stat st;
    copy_string(env, id, key, sizeof key);
    copy_string(env, link, value, sizeof value);
    pthread_mutex_lock(&lock);
    task *t = find(key);
    if (!t) {
        for (int i = 0; i < MAX_TASKS && !t; i++) {
            if (!tasks[i].id) t = &tasks[i];
        }
        if (t) {
            memset(t, 0, sizeof *t);
            t->id = strdup(key);
            if (param(value, "dn=", t->name, sizeof t->name) && param(value, "xl=", size, sizeof size)) {
                t->size = atoll(size);
                path_of(t, path, sizeof path);
                if (stat(path, &st) == 0) t->done = st.st_size < t->size ? st.st_size : t->size;
            }
        }
    }
    if (t) t->running = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jstring JNICALL Java_org_bt_BT_jniMingzi(JNIEnv *env, jclass cls, jstring id) {
    char key[2048], name[256] = "";
    copy_string(env, id, key, sizeof key);
    pthread_mutex_lock(&lock);
    task *t = find(key);
    if (t) snprintf(name, sizeof name, "%s", t->name);
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT jlong JNICALL Java_org_bt_BT_jniWenjianDaxiao(JNIEnv *env, jclass cls, jstring id) {
    char key[2048];
    copy_string(env, id, key, sizeof key);
    pthread_mutex_lock(&lock);
    task *t = find(key);
    jlong size = t ? t->size : 0;
    pthread_mutex_unlock(&lock);
    return size;
}

static void set_running(JNIEnv *env, jstring id, int running) {
    char key[2048];
    copy_string(env, id, key, sizeof key);
    pthread_mutex_lock(&lock);
    task *t = find(key);
    if (t && t->done < t->size) t->running = running;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniZanting(JNIEnv *env, jclass cls, jstring id) {
    set_running(env, id, 0);
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniHuifu(JNIEnv *env, jclass cls, jstring id) {
    set_running(env, id, 1);
}

JNIEXPORT void JNICALL Java_org_bt_BT_jniShanchu(JNIEnv *env, jclass cls, jstring id, jboolean removeFile) {
    char key[2048], path[1400];
    copy_string(env, id, key, sizeof key);
    pthread_mutex_lock(&lock);
    task *t = find(key);
    if (t) {
        if (removeFile && t->name[0]) {
            path_of(t, path, sizeof path);
            unlink(path);
        }
        free(t->id);
        t->id = NULL;
    }
    pthread_mutex_unlock(&lock);
}
