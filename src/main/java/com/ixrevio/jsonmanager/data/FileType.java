/*
 * Lists the three kinds a FileData entry can be tagged with.
 */
package com.ixrevio.jsonmanager.data;

public enum FileType {
    Local,
    Google,
    FireBase,
}
