package f0

/** Material's relative padding of a view (start, top, end, bottom) under the short name I1 uses. */
typealias m_2 = com.google.android.material.internal.ViewUtils.RelativePadding
