/*
 * Builds the row list that a picker shows from an EffectList, and also acts as an event, callback
 * and state-mixing adapter for several other components. Which job an instance does is fixed by
 * its constructor: the constructor records a numeric type and stores the matching collaborator in
 * delegate. invoke reads type to pick between a prints branch, which asks the PurchasePreferences
 * in delegate about the subscription, and a filter branch, which reads delegate as an optional
 * Boolean. onEvent, c, zza and zzb each cast delegate to the one collaborator type they need, so
 * an instance only handles the calls that match the constructor that built it. c changes fields of
 * the object held in delegate rather than fields of this instance.
 */
package app.effects

import ai.prinolix.photoeditor.clothes.feature.prints.data.PrintsEffectItem
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.FilterEffectItem
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.FilterMetadata
import app.filter.metadata.LabelMetadata
import app.preferences.PurchasePreferences
import app.secrets.Secrets
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.a6_2
import com.google.android.gms.internal.ads.zzaux
import com.google.android.gms.internal.ads.zzbza
import com.google.android.gms.internal.ads.zzgej
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzkz
import events.EventListener
import events.LogEventTask
import java.io.File

/**
 * Implements three unrelated interfaces on one class. A method called on an instance whose
 * delegate has a different type fails at its cast with ClassCastException, so callers must pair
 * each method with the constructor that stored the right delegate.
 */
class EffectItemMapper : a6_2, zzgej<Any?>, EventListener {

    // Selects which role this instance plays and how delegate is used.
    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Null is the only delegate any constructor stores that the Boolean cast in the filter branch
     * of invoke accepts. With null, each item's own premium flag passes through unchanged.
     */
    constructor() {
        type = 1
    }

    /**
     * Type 0 sends invoke down the prints branch, which reads isSubscribed from these preferences
     * once per item.
     */
    constructor(purchasePreferences: PurchasePreferences) {
        type = 0
        delegate = purchasePreferences
    }

    /**
     * Type 2 backs c, which rewrites fields of this signals object in place.
     */
    constructor(signals: zzaux?) {
        type = 2
        delegate = signals
    }

    /**
     * Type 3 backs zza and zzb, which report either a converted throwable or a file descriptor to
     * this callback.
     */
    constructor(callback: zzbza?) {
        type = 3
        delegate = callback
    }

    /**
     * Type 4 backs onEvent, which reads the field n of this object when the event name is empty
     * and otherwise calls g() on it.
     */
    constructor(scion: zzkz?) {
        type = 4
        delegate = scion
    }

    /**
     * Checks the name before anything else. A null or empty eventName never builds a LogEventTask.
     * Instead, an "_err" message goes out through host.k when n is non-null, and the call returns
     * in both cases. A valid name is wrapped, together with this instance and params, into a
     * LogEventTask and passed to r on the object returned by g().
     */
    override fun onEvent(eventName: String?, params: Bundle?) {
        if (TextUtils.isEmpty(eventName)) {
            val host = (delegate as zzkz).n
            // When n is null the error message is dropped without a trace, but the return below
            // still skips the event.
            if (host != null) {
                val logger = host.k
                zzfy.i(logger)
                logger.h.b("_err", "AppId not known when logging event")
            }
            return
        }
        (delegate as zzkz).g().r(LogEventTask(this, eventName, params))
    }

    /**
     * Produces one label row followed by one row per input item, keeping the input order. The last
     * item row is typed EndAsset and every earlier item row is typed Asset. Three items give
     * Label, Asset, Asset, EndAsset; one item gives Label, EndAsset; an empty items list gives
     * just the Label row. Items must be PrintsEffectItem when type is 0 and FilterEffectItem
     * otherwise, or the cast inside the loop throws.
     */
    fun invoke(input: EffectList): List<FeatureItem> {
        val assetType = EffectItemType.Asset
        val labelType = EffectItemType.Label
        val endAssetType = EffectItemType.EndAsset
        val listTag = input.tag
        // Only type 0 takes the prints branch. Every other type, including type 1, falls through
        // to the filter branch.
        when (type) {
            0 -> {
                val items = arrayListOf<FeatureItem>()
                // The label row uses the fixed package "clothes" but takes the list tag as its
                // group, so its group matches the item rows built below.
                val effectItem = FeatureEffect(
                    packageName = "clothes",
                    group = listTag,
                    tag = input.name,
                    metadata = LabelMetadata(
                        background = input.background,
                    )
                )
                items.add(
                    FeatureItem(
                        type = labelType,
                        feature = effectItem
                    )
                )
                input.items.forEachIndexed { index, item ->
                    val multiEffectItem = item as PrintsEffectItem
                    // The index is compared with size - 1 on every pass, so for a list of five
                    // items only index 4 is typed EndAsset.
                    val effectItemType = if (index == input.items.size - 1) endAssetType else assetType

                    // isPremium is true only when the user is not subscribed and the item itself
                    // is premium. A subscriber therefore sees false for every item, while a
                    // non-subscriber sees each item's own flag. The local thumbDir uses the
                    // platform file separator, but remoteThumbDir always joins with a slash, so a
                    // tag of "tees" gives clothes/tees on Android and assetsUrl followed by /tees.
                    val featureEffect = FeatureEffect(
                        packageName = "clothes",
                        group = listTag,
                        tag = item.name,
                        metadata = PrintsMetadata(
                            isPremium = !(delegate as PurchasePreferences).isSubscribed && multiEffectItem.isPremium,
                            intensity = multiEffectItem.intensity,
                            blendMode = multiEffectItem.blendMode,
                            background = input.background,
                            assetType = multiEffectItem.assetType,
                            asset = multiEffectItem.asset,
                            thumb = multiEffectItem.thumb,
                            thumbDir = "clothes${File.separator}${listTag}",
                            remoteThumbDir = "${Secrets.assetsUrl}/${listTag}"
                        )
                    )
                    items.add(
                        FeatureItem(
                            type = effectItemType,
                            feature = featureEffect
                        )
                    )
                }
                return items
            }
            else -> {
                // Mirrors the prints branch, but uses the list tag itself as the package and fills
                // FilterMetadata, which takes no blendMode or assetType.
                val items = arrayListOf<FeatureItem>()
                val effectItem = FeatureEffect(
                    packageName = listTag,
                    group = listTag,
                    tag = input.name,
                    metadata = LabelMetadata(
                        background = input.background,
                    )
                )
                items.add(
                    FeatureItem(
                        type = labelType,
                        feature = effectItem
                    )
                )
                input.items.forEachIndexed { index, item ->
                    val filterEffectItem = item as FilterEffectItem
                    val effectItemType = if (index == input.items.size - 1) endAssetType else assetType

                    // A delegate holding Boolean true forces isPremium to false for every item,
                    // while false or null keeps each item's flag. No constructor stores a Boolean,
                    // so true only arrives when other code assigns delegate directly. thumbDir
                    // becomes filter, the separator and the tag, and remoteThumbDir becomes
                    // filterAssetsUrl, a slash and the tag.
                    val featureEffect = FeatureEffect(
                        packageName = listTag,
                        group = listTag,
                        tag = item.name,
                        metadata = FilterMetadata(
                            isPremium = if ((delegate as Boolean?) == true) false else filterEffectItem.isPremium,
                            intensity = filterEffectItem.intensity,
                            background = input.background,
                            asset = filterEffectItem.asset,
                            thumb = filterEffectItem.thumb,
                            thumbDir = "filter${File.separator}${listTag}",
                            remoteThumbDir = "${Secrets.filterAssetsUrl}/${listTag}"
                        )
                    )
                    items.add(
                        FeatureItem(
                            type = effectItemType,
                            feature = featureEffect
                        )
                    )
                }
                return items
            }
        }
    }

    // Mixes the signal state fields in place; the arguments are not used.
    override fun c(first: ByteArray?, second: ByteArray?) {
        // Each step reads fields of this state object into locals, combines them with bitwise xor,
        // and, or and inv, and writes the results back into fields. Because the same object is
        // both input and output, each call starts from the fields the previous call left. Moving a
        // read across the write of the same field changes the result.
        val state = delegate as zzaux
        // q1 and e2 are both rewritten near the end of this method, so x0 here always uses the
        // values from the previous call.
        val x0 = state.q1 xor state.e2
        val z = state.z
        // S1 is folded with its own old value and then read again into x1, so x1 holds the updated
        // S1 that the M0 step uses further down.
        state.S1 = x0 xor z xor state.S1
        val x1 = state.S1
        // r1 and U1 are read here long before they are overwritten, so x2 carries the previous
        // call's values into x14 and x69.
        val x2 = (state.r1 and z) xor state.U1
        val b = state.b
        val d0 = state.d0
        val x3 = b xor d0
        val x4 = state.N
        val x5 = x3 xor x4
        val x6 = x4 or x3
        val x7 = x3 xor x6 xor state.v0
        val l0 = state.l0
        val x8 = l0.inv()
        val x9 = (x6 and x8) xor state.Z1 xor state.P1
        val x10 = x4.inv()
        val x11 = state.I1 xor (((b and x10) xor d0) or l0)
        val x12 = state.V
        val x13 = x11 or x12
        val r = state.r
        val x14 = ((state.R1 xor ((b xor r) and z)).inv() and l0) xor x2
        val x15 = state.V0 xor x14 xor state.A
        // A becomes x15, which includes the old A. Many later terms in the block that rebuilds V0,
        // u0 and W0 reuse this x15.
        state.A = x15
        val x16 = state.Q
        val x17 = x16 or x15
        val x18 = d0 and b
        val x19 = x16.inv()
        val x20 = state.L1 xor (x18 and l0)
        val x21 = (state.F1 xor x18 xor state.s0) or x12
        val x22 = x18 and x10
        val x23 = ((x3 xor x22) or l0) xor x5 xor state.H0
        val x24 = state.F
        val x25 = state.u0 xor (x23 or x24) xor state.g0
        state.g0 = x25
        val x26 = x25.inv()
        val x27 = x16 and x26
        val x28 = state.N0 xor (x4 or x18)
        val x29 = x22 xor x18
        val x30 = x13 xor x7 xor (((x20 and x12.inv()) xor (state.L0 xor (x29 and x8))) or x24) xor state.i0
        state.i0 = x30
        val g = state.g
        val x31 = g and x30
        val x32 = x30.inv()
        val o = state.o
        val h1 = state.h1
        val x33 = (g and x32 and o) xor x30
        val x34 = state.M
        val x35 = h1 xor x30
        val x36 = x34.inv() and x30 and g
        val x37 = x30 xor x36
        val x38 = x37 xor state.f2
        val x39 = o.inv()
        val x40 = x30 xor (x37 and x39)
        val x41 = x34 and x32
        val x42 = g and x41
        val x43 = x42.inv() and o
        val x44 = x34 or x30
        val x45 = x44.inv() and g
        val x46 = x34 and x30
        val x47 = o or (x46 xor g)
        val x48 = (x31 xor x44).inv() and o
        val x49 = (x46.inv() and x30).inv() and g
        val x50 = x49 and o
        val x51 = (x44 and x32).inv() and g
        val d2 = state.d2
        val x52 = d2 xor (o or x49)
        val x53 = (o and (state.O0 xor x46)) xor d2
        val x54 = x34 xor x30
        val x55 = x54.inv() and g
        val x56 = x54 xor g
        // f1 is read here before it is replaced further down, so x57 uses the previous call's f1,
        // whereas the M0 step reads the new one.
        val x57 = ((state.b2 xor x29) or x12) xor state.f1
        val x58 = x24.inv()
        // k is folded with its old value, and x59 captures the new k for the later terms built
        // from c and I.
        state.k = x9 xor (x57 and x58) xor state.k
        val x59 = state.k
        val x60 = ((d0 and x18.inv()) or x4) xor state.Y1
        val x61 = ((x28 xor (x60 and x8) xor x21) and x58) xor (x5 xor (x60.inv() and l0) xor state.m0) xor state.i
        state.i = x61
        val x62 = state.G
        val x63 = x62.inv()
        val x64 = x61 and x62
        val y = state.y
        val x65 = y.inv()
        val x66 = x61 and x63
        val x67 = x62 xor x66
        // The local j keeps the old value of j both for x68 here and for the final xor when j is
        // rewritten.
        val j = state.j
        val x68 = b.inv() and j
        val x69 = x2 xor ((state.w1 xor x68) and x8)
        val x70 = state.V1 xor x69 xor state.E
        state.E = x70
        val x71 = state.N1 xor x70
        val a = state.a
        val x72 = a or x70
        val x73 = x70.inv()
        val c0 = state.c0
        val x74 = x72 and x73
        val x75 = x72.inv() and c0
        val x76 = a and x70
        val x77 = c0 and x76
        val x78 = a xor x77
        val x79 = a and x73
        val x80 = c0 and x79
        val x81 = x79 xor c0
        val x82 = c0 and x70
        val x83 = (x74.inv() and c0) xor a
        val x84 = a.inv()
        val x85 = x70 and x84
        val x86 = c0 and x85
        val x87 = a xor x82
        val x88 = a xor x70
        val x89 = c0 and x88.inv()
        val x90 = state.F0 xor (x40 and x73)
        val x91 = a xor x89
        val x92 = state.p0 xor x68 xor state.s1 xor state.R0
        // x93 is the old H. It enters the new O here and is later xored into x181, which then
        // replaces H.
        val x93 = state.H
        val x94 = state.n xor (x92.inv() and x93) xor state.O
        state.O = x94
        val x95 = x94.inv()
        val x96 = y and x95
        val x97 = x94 or y
        // The order in this chain matters. f1 is replaced first, M0 then reads the new f1 together
        // with x1, and m reads the new M0. x98 keeps that new m for the terms built after e is
        // updated.
        state.f1 = state.a2 xor ((b xor (r or b)) and z)
        state.M0 = x1 xor ((state.f1 xor state.M0).inv() and x93)
        state.m = state.M0 xor state.m
        val x98 = state.m
        val a1 = state.a1
        val c = state.c
        // a1, c, J1, C0, e0 and u1 are all rewritten later in this method, so L is built from
        // their previous-call values.
        val x99 = (((c.inv() and a1) xor state.J1 xor state.C0) or state.e0) xor state.u1 xor state.L
        state.L = x99
        val x100 = x64 and x65
        // s feeds x101 here, before s itself is replaced a few steps below.
        val x101 = (state.q0 and x99) xor state.s
        val j0 = state.j0
        val x102 = x101 or j0
        val x103 = state.x0 and x99
        val x104 = state.n0 xor x103
        val x105 = state.A1
        val x106 = x104 or x105
        val x107 = state.K1 and x99
        val x108 = state.Q0 xor x107
        val x109 = state.A0.inv()
        val y1 = state.y1
        val x110 = x49 xor x46
        val x111 = (x41 xor x42) and x39
        val x112 = x35 xor x43
        val x113 = x44 xor x51
        val x114 = x110 xor x47
        val x115 = x55 xor x46 xor x48
        val x116 = x56 xor x50
        val x117 = state.w0 and x99
        val x118 = y1 xor (x109 and x99)
        val x119 = (state.y0 xor x117) or j0
        val x120 = state.o1.inv()
        val x121 = state.B0
        val x122 = x120 and x99
        // s is rebuilt from the old B0 read into x121, so this step must stay ahead of the point
        // where B0 is reassigned.
        state.s = x121 xor x122 xor x106
        val x123 = state.s
        val x124 = (x103 xor state.O1) or x105
        val x125 = state.v1 and x99
        val x126 = state.t0 xor x125
        val x127 = j0.inv()
        // G0 is read here and later assigned without reference to its old value, so G0 from the
        // previous call reaches only this step, through x131.
        val x128 = state.G0.inv()
        val r0 = state.r0
        val x129 = x52 and x73
        val x130 = x45 xor (x46 and x73)
        val x131 = (x128 and x99) xor r0 xor x102 xor state.q
        state.q = x131
        val x132 = x62 and x131
        val x133 = (x132 xor x64) or y
        val x134 = x61 and x132
        val x135 = x61 and x131
        val x136 = x67 xor (x135 and x65)
        val x137 = y or x135
        val x138 = x61 and (x62 and x132.inv()).inv()
        val x139 = (x62 and x131.inv()) xor x61
        val x140 = (x139 xor x100) and x84
        val x141 = x131 and x63
        val x142 = y or (x132 xor (x61 and x141))
        val x143 = x141 xor x64
        val x144 = (x66 xor (x143 and x65)) and x84
        val x145 = a or (x66 xor (x143.inv() and y))
        val x146 = x141 and x84
        val x147 = x131 or x62
        val x148 = x147 xor x61
        val x149 = x147 and x63
        val x150 = (x149 xor x66) or y
        val x151 = (x64 xor x150) and x84
        val x152 = x67 xor ((x147 xor (x61 and x147.inv())).inv() and y)
        val x153 = x131 xor x62
        val x154 = (x149 xor (x61 and x153) xor (x141 or y)) and x84
        val x155 = a or (x153 xor x100)
        val x156 = x66 xor (y and (x153 xor x134))
        val l1 = state.l1
        val x157 = x70 or x115
        val x158 = x88 xor x80
        val x159 = x88 xor x86
        val x160 = x116 xor x129
        val x161 = x85 xor x80
        val x162 = x76 xor x80
        val x163 = x70 xor x80
        val x164 = x79 xor x75
        val x165 = x70 xor x77
        val x166 = x72 xor x75
        val x167 = state.B1
        val x168 = x110 xor (x70 or x113)
        val x169 = x114 xor (x70 or x111)
        val x170 = x112 xor x157
        val x171 = x124 xor ((l1 and x99) xor x167)
        val x172 = state.D1
        val x173 = (x122 xor x172) or x105
        val x174 = state.d1.inv() and x99
        val x175 = x118 xor ((state.k1 xor x174) and x127) xor state.w
        state.w = x175
        // D is folded with its old value. x176 then keeps the new D for the b0, c2, Q1, S0, Z0 and
        // j1 steps.
        state.D = x160 xor (x130.inv() and x175) xor state.D
        val x176 = state.D
        val x177 = x136 xor x144
        val x178 = x145 xor (x139 xor x150)
        val x179 = x153 xor x137 xor x140
        val x180 = x156 xor x151
        // x181 includes x93, the H read earlier, and it replaces H on the next line.
        val x181 = x90 xor ((x33 xor (x70 or x36)) and x175) xor x93
        state.H = x181
        state.Z = (x168.inv() and x175) xor x170 xor state.Z
        val x182 = state.Z
        // x183 includes the d0 local loaded at the start, so d0 is updated from its previous-call
        // value.
        val x183 = x169 xor (x175 and (x53 xor (x38 and x73)).inv()) xor d0
        state.d0 = x183
        val x184 = (state.n1.inv() and x99) xor state.M1
        val h0 = state.h0
        val x185 = x173 xor x184
        val x186 = (h0 and x185) xor x171 xor state.k0
        state.k0 = x186
        val x187 = x186.inv()
        val x188 = x34 and (x91 xor (x162 and x187)).inv()
        val x189 = x83 and x187
        val x190 = state.U
        state.l = x81 xor (x186 or x87) xor (x34 and (x162 xor x189)) xor
            ((x70 xor (x166 and x187) xor (x34 and (x78 xor (x72 and x187)).inv())) or x190) xor state.l
        val x191 = state.l
        val x192 = (x180 and x187) xor x178 xor x24
        state.F = x192
        val x193 = x183.inv()
        val x194 = x183 and x192
        val x195 = x192.inv()
        val x196 = x74 xor (x158 and x187)
        val x197 = x194.inv()
        // G0 is rebuilt from locals only, after its old value was used for q.
        state.G0 = x179 xor (x177 or x186) xor x105
        val x198 = x165 xor x189
        state.j = ((x76 xor (x161.inv() and x186) xor (x34 and (x162 xor (x186 and x84)))) or x190) xor
            (x83 xor (x163 and x187) xor (x34 and (x164 xor (x186 or x159)).inv())) xor j
        state.B = ((x132 xor x138 xor x142 xor x154).inv() and x186) xor x178 xor state.B
        val x199 = state.B
        val x200 = x161 xor (x186 or (x76 xor x82)) xor x188
        val x201 = ((x152 xor x146) and x187) xor (x148 xor x133 xor x155) xor state.P
        state.P = x201
        val x202 = x181 and x201
        // O1, R1, Y1, p1 and o0 all receive the same value x202 in the lines that follow.
        state.O1 = x202
        state.R1 = x202
        state.N1 = x201.inv() and x181
        val x203 = state.N1
        state.Y1 = x202
        state.p1 = x202
        state.o0 = x202
        val x204 = (((x34 and (x71 xor (a and x187)).inv()) xor (x89 xor (x186 or x83))) and x190.inv()) xor
            (x198 xor (x34 and (x80 xor (x77 and x187)).inv())) xor j0
        state.j0 = x204
        val x205 = x204 xor x192
        state.r1 = x200 xor ((x196 xor (x34 and (x159 xor (x186 or x76)).inv())) or x190) xor h0
        val x206 = state.r1
        val x207 = x171 xor (x185 or h0) xor state.a0
        state.a0 = x207
        val x208 = state.C
        val x209 = state.K
        val x210 = x208.inv() and x207
        val x211 = state.S
        val x212 = x210.inv() and x207
        val x213 = x211 or x212
        val x214 = x209 and x210
        val x215 = state.W1 xor x210
        val x216 = x211.inv()
        val t1 = state.t1
        val x217 = (state.z1 xor x210 xor (g and ((x215 and x216) xor t1))) and x32
        val x218 = x207.inv()
        val x219 = x209 and x218
        val x220 = x30 or ((g and (((state.Y0 xor x207) and x216) xor x207)) xor (((x208 or x207).inv() and x209) xor x207))
        val x221 = x210 xor x214
        val i1 = state.i1
        val x222 = x126 and x127
        val x223 = x15 and x19
        val x224 = x218 and x208
        val x225 = x224.inv() and x209
        val x226 = g and (x214 xor (x211 or (x207 xor x225)))
        val x227 = x30 or (i1 xor (g and (x221 xor (x207 and x216))))
        val x228 = x208 and x207
        val x229 = g and (x221 xor ((x207 xor (x209 and x228)) and x216)).inv()
        val x230 = g and (t1 xor ((x228 xor x209) and x211))
        val x231 = x207 xor x208
        val x232 = x231.inv() and x209
        val x233 = x231 xor x209
        val d = state.d
        val x234 = x212 xor x232 xor x213
        val x235 = x224 and x216
        val x236 = d xor (x233 xor x211 xor (g and ((x208 xor (x209 and x224)) and x211).inv()) xor x220)
        state.d = x236
        val x237 = x236.inv()
        state.c1 = (x201 xor x203) and x237
        // Y0 was read earlier into x220, so replacing it here affects only the next call.
        state.Y0 = x181 and x236
        val x238 = (x225 and x216) xor (x231 xor x219) xor x229 xor x227 xor state.f
        state.f = x238
        val x239 = x238 xor x182
        val x240 = x238 or x182
        val x241 = x182.inv()
        val x242 = x182 and x238
        // i1 is replaced by x242 only after the old i1 has fed x227.
        state.i1 = x242
        val x243 = x242.inv() and x182
        val x244 = x235 xor (x210 xor (x209 and x231))
        val x245 = x234 xor x230 xor (x30 or (x244 xor (g and x244))) xor state.x
        state.x = x245
        val x246 = x245.inv()
        state.B0 = x205 and x246
        // r is updated from the local r loaded at the top rather than read again, so the earlier b
        // xor r terms and this update both use the old r.
        state.r = x233 xor (x211 or (x231 xor x232)) xor x226 xor x217 xor r
        val x247 = (x99 and state.x1.inv()) xor state.E0 xor x222 xor state.e
        state.e = x247
        // T1, c2, Q1 and U0 are all read before the b0 step rewrites them, so these terms use the
        // previous call's values.
        val x248 = x98 and ((state.T1 or x247) xor state.X1).inv()
        val x249 = x15 and x247
        val x250 = x249.inv() and x247
        val x251 = x249 xor (x16 or x250)
        val x252 = x25 or x251
        val x253 = x25 or x250
        val x254 = x250 xor x17
        val x255 = x250 xor x16
        val x256 = x16 or x249
        state.V0 = x247 xor x256 xor (x25 or (x249 xor x223))
        val x257 = x15 and x26
        val x258 = x25 or (x249 xor x256)
        val x259 = state.X0
        val c2 = state.c2
        val x260 = x98 and (c2 xor (x259 and x247)).inv()
        val x261 = x247 and x19
        val x262 = x25 or x261
        val x263 = x247.inv()
        val x264 = state.H1
        val x265 = state.m1 xor (c2 or x247)
        val x266 = state.Z0 or x247
        val x267 = state.Q1
        val x268 = x266 xor x267
        val x269 = (state.E1 and x247) xor x264
        val x270 = x15 xor x247
        val x271 = (x270 xor x256) and x26
        val x272 = x270 and x19
        state.u0 = x257 xor ((x15 and x263) xor (x16 or x270))
        val x273 = (x259 and x263) xor x264 xor x248
        val x274 = x15 xor x272
        val x275 = x265 xor (x98 and (x267 xor (state.U0 and x263)))
        state.l0 = (x25 and x275.inv()) xor x273 xor l0
        val x276 = state.l0
        val x277 = (x275 and x26) xor x273 xor state.b0
        state.b0 = x277
        // U0 and T1 receive the same value x278. c2 and Q1 xor the new D with x278 and with the
        // new b0, respectively.
        val x278 = x277 or x176
        state.U0 = x278
        state.T1 = x278
        state.c2 = x176 xor x278
        state.Q1 = x176 xor x277
        val x279 = (x98 and ((state.W0 and x263) xor state.g2)) xor x269
        val x280 = state.J
        val x281 = x268 xor x260
        val x282 = (x25 or x279) xor x281 xor x280
        state.J = x282
        // E1 is set first because g2 reads the new E1 on the next line.
        state.E1 = x282.inv() and x236
        state.g2 = state.E1.inv() and x236
        state.m1 = x282 and x236
        val x283 = x237 and x282
        state.v1 = x283
        state.O0 = x236 or x283
        // x0 depends on x191, the new l, and e1 copies the new x0. A few lines down, w1 likewise
        // copies the new J0.
        state.x0 = x283 and x191
        state.e1 = state.x0
        state.N0 = x282 xor x236
        val x284 = x236 or x282
        state.h2 = x284
        state.J0 = x191 and x284.inv()
        state.w1 = state.J0
        state.f2 = x284 and x191
        state.X = (x279 and x25) xor x281 xor state.X
        val x285 = x15.inv() and x247
        val x286 = x285 and x19
        val x287 = x249 xor x286
        state.n1 = x285 xor x286 xor x271
        state.E0 = x270 xor x286 xor x252
        val x288 = x247 or x15
        state.W0 = ((x249 xor x261) and x26) xor x288
        val x289 = x261 xor (x25 and ((x288 and x19) xor x288))
        val x290 = (x16 or x288) xor x288
        state.Z1 = x251 xor (x25 or x290)
        val x291 = x290 xor x253
        val x292 = x290 and x25
        val x293 = x263 and x288
        val x294 = x293 xor x27
        val x295 = x25 or x293
        val x296 = x254 xor (x25 or (x288 xor x272))
        // c is built from the old P0 and K0 read here, and both of these fields are rewritten
        // later in this method.
        val x297 = (x99 and state.P0.inv()) xor state.K0 xor x119 xor c
        state.c = x297
        val x298 = x297.inv()
        val x299 = x15 and x298
        val x300 = x297 and x95
        val x301 = x297 xor x94
        val x302 = x297 and x65
        val x303 = x62 and (x302 xor x97).inv()
        val x304 = x59.inv()
        val x305 = y and x297
        val x306 = x305 and x95
        val x307 = x62 or (x305 xor (x302 and x95))
        // The new c (x297), O (x94), y and G (x62) now drive a run of field assignments. Each of
        // these assignments reads only locals, so their order among themselves does not change the
        // result.
        state.t1 = x305 xor (x94 or x297) xor x62
        val x308 = x305.inv() and x297
        state.U1 = x308
        val x309 = x94 or x308
        val x310 = x309 and x63
        state.h1 = x309 or x62
        state.P0 = x308 xor x300
        val x311 = y and x298
        val x312 = x311 and x95
        state.B1 = x308 xor (x62 and (x297 xor x312))
        val x313 = (x311 xor x96) and x63
        val x314 = y or x297
        state.A0 = x314 xor x312 xor (x297 and x63)
        val x315 = x94 or x314
        state.l1 = x314 xor ((x305 xor x315) or x62)
        state.s1 = x303 xor x315
        state.d1 = x315 xor (x305 and x63)
        state.r0 = x301 xor (x300 and x63)
        val x316 = y xor x297
        val x317 = x94 or x316
        state.s0 = x317 xor x297 xor (x317 or x62)
        state.k1 = (x315 or x62) xor (x316 xor x96)
        state.n = x300 xor (x62 and (x316 and x95))
        val x318 = x192 or x183
        val x319 = x270 xor x261 xor x258
        state.R0 = x313 xor (x316 xor x97)
        state.X1 = x316 xor x306 xor x307
        state.g1 = x316 xor x94 xor x310
        // A1 is built from x105, which is the A1 read earlier, and the next line reads the new A1.
        state.A1 = x108 xor ((x172 xor (state.j1 and x99.inv())) and x105.inv())
        val x320 = x123 xor (h0 and state.A1) xor state.I
        state.I = x320
        val x321 = (x296 or x320) xor x294
        val x322 = x320.inv()
        val x323 = state.Y
        val x324 = x297 xor x299
        state.C1 = (((x290 xor x295) and x322) xor (x293 xor x292)).inv() and x323
        val x325 = x15 and x320
        val x326 = x325 and x304
        val x327 = x320 or x297
        val x328 = x327 or x59
        val x329 = (x327 and x298).inv() and x15
        // D1 is replaced after x172 captured its old value for the A1 step.
        state.D1 = (x297 xor x329) and x304
        val x330 = x59 or (x327.inv() and x15)
        val x331 = x297 and x320
        val x332 = x331 xor x329
        val x333 = x332 and x304
        // V folds in x12, which is its old value, and x334 keeps the new V for the terms that
        // follow.
        state.V = x321 xor ((x255 xor x262 xor (x291 and x322)).inv() and x323) xor x12
        val x334 = state.V
        val x335 = x320 and x298
        val x336 = x15 and x335
        val x337 = x331.inv() and x297
        val x338 = state.I0
        val x339 = x331 xor x336
        val b1 = state.b1
        val x340 = b1.inv()
        val x341 = x331 xor (x15 and x331)
        state.H0 = (((x339 xor x326) and x338) xor (x341 xor x328)) and x340
        val x342 = x338 and x339
        val x343 = (x324 xor ((x327 xor x336) or x59)).inv() and x338
        val x344 = x319 xor (x320 or x287) xor ((x289 xor (x274 and x322)).inv() and x323) xor state.v
        state.v = x344
        // S0 and X0 receive the same value. q1 takes the new v and f, and the next call reads q1
        // into x0 at its start.
        state.S0 = x176 and (x238 xor x344).inv()
        state.X0 = state.S0
        state.q1 = (x344 and x238.inv()) xor x238
        val x345 = x15 and x322
        val x346 = (x331 xor x345 xor x333).inv() and x338
        val x347 = (x332 xor ((x345 xor x297) and x304)) and x338
        val x348 = x322 and x297
        val x349 = x15 and x348
        val x350 = x348 xor x15
        val x351 = (x349 xor ((x320 xor x349) or x59)) and x338
        val x352 = x320 xor x297
        state.v0 = (x341 xor (x59 and (x335 xor (x352.inv() and x15)))).inv() and x338
        val x353 = x334 and x318
        val x354 = x183 and x195
        val x355 = x192 xor x183
        val x356 = x192 and x193
        val x357 = x183 and x197
        val x358 = x318 and x193
        val x359 = (x352 xor (x350 and x304) xor (x338 and (x325 xor (x59 and x350)))) or b1
        val x360 = (((x297 and x304) xor x350 xor x347) and x340) xor (x352 xor x59 xor x346) xor x4
        state.N = x360
        val x361 = x360 or x192
        val x362 = x334.inv()
        val x363 = x360.inv()
        val x364 = x192 and x363
        val x365 = x276 and (x364 xor x353).inv()
        val x366 = (x318 xor x361) and x334
        val x367 = x194 xor x361
        val x368 = x367.inv() and x334
        val x369 = x192 xor (x360 or x355)
        val x370 = x204 and x363
        val x371 = x204 xor x370
        // y1 and Q0 both derive from x371, and y0 and q0 are set equal to each other.
        state.y1 = x371
        val x372 = x371 and x195
        state.Q0 = x371 and x246
        val x373 = x360 or x204
        state.y0 = (x204 xor x373) and x192
        state.q0 = state.y0
        val x374 = x360 or x357
        state.W1 = x365 xor (x367 xor (x334 or x374))
        val x375 = x318 xor x374
        val x376 = x356 and x363
        val x377 = x183 xor x376
        state.P1 = x377 xor (x361 and x362) xor (x276 and (x358 xor (x318 and x363) xor x366).inv())
        state.t0 = x245 or (x192 and x373.inv())
        val x378 = x360 or x358
        state.m0 = (x360 or x318) xor ((x194 xor x378).inv() and x334) xor (x276 and (((x354 xor x364) and x362) xor x375))
        val x379 = x358 xor x378
        state.x1 = (x276 and (x374 xor x366).inv()) xor ((x362 and x379) xor x375)
        val x380 = x194 xor x376
        state.n0 = (x276 and (((x318 xor x360) and x334) xor x379)) xor (x377 xor ((x360 or x183).inv() and x334))
        state.G1 = x373
        state.C0 = (x276 and (x376 xor (x334 and x363)).inv()) xor (x369 xor (x380.inv() and x334))
        val x381 = x204 xor x360
        state.V1 = x381
        state.e2 = x245 or (x381 xor x372)
        state.T0 = x368 xor x375 xor (x276 and (x379 xor ((x358 xor x360) and x334)).inv())
        val x382 = x238 and x241
        val x383 = x240 and x241
        state.H1 = (x276 and (((x360 xor x354).inv() and x334) xor x380)) xor ((x192 xor (x354 and x363)).inv() and x334)
        state.M1 = x245 or ((x192 or x370) xor x381)
        val x384 = x352 xor x329 xor x330 xor x343
        val x385 = x350 xor (x59 and x352) xor x351 xor x359 xor state.R
        state.R = x385
        val x386 = x385.inv()
        val x387 = x240 and x386
        state.D0 = x387
        val x388 = x383 xor x387
        state.I1 = x388
        val x389 = x206 and (x242 and x386)
        val x390 = x382 and x386
        val x391 = x385 or x238
        val x392 = x206 and (x182 xor x391)
        val x393 = x238 and x386
        val x394 = x182 xor x393
        val x395 = x385 or x242
        state.u1 = x395
        state.J1 = x394 xor ((x238 xor x387) or x206) xor (x282 and (x387 xor (x206 and (x239 xor x385))).inv())
        val x396 = state.J1
        state.K0 = x388 xor (x206 and (x385 or x239)) xor (x282 and (x243 xor x390).inv())
        val x397 = state.K0
        state.z1 = x240 xor x390
        val x398 = state.z1
        state.p0 = x242 xor (x385 or x383) xor (x206 and x388)
        val x399 = state.p0
        val x400 = x243 xor x385
        state.K1 = x394 xor (x206 and x400)
        val x401 = state.K1
        state.e0 = x400 xor x206
        state.w0 = (x282 and (x383 xor x393 xor (x206 and (x240 xor x393))).inv()) xor state.e0
        // F1 reads the new w0, which in turn reads the new e0, so e0, w0 and F1 must stay in this
        // order.
        state.F1 = state.w0 xor
            (x199 and (x382 xor x385 xor x389 xor (x282 and (x395 xor ((x242 xor x391) or x206)))).inv()) xor x338
        state.i2 = x238 xor x393
        // a1 reads the new i2 and the new p0 (x399), and U then reads the new a1. o1 and u follow
        // the same pattern through the new L1.
        state.a1 = (x282 and (state.i2 xor (x206 and (x239 xor x393).inv())).inv()) xor x399
        state.U = (x199 and (x243 xor (x282 and ((x206 and x400.inv()) xor x398))).inv()) xor state.a1 xor x190
        state.d2 = x242 xor (x385 or x182)
        // g is updated from the g local loaded earlier, after every use of that old g.
        state.g = (((x282 and (state.d2 xor x392).inv()) xor x401) and x199) xor x396 xor g
        state.z0 = x391
        state.L1 = x391 xor (x206 and x395.inv())
        state.o1 = (x199 and (state.L1 xor (x282 and (x239 and x386)))) xor x397
        state.u = state.o1 xor state.u
        // T is folded with its old value. Z0, j1, L0 and b2 then derive from the new T and the new
        // b0 (x277), and j1 also reads the new Z0.
        val x402 = x384 xor (b1 or (x337 xor (x15 and x352) xor x342)) xor state.T
        state.T = x402
        state.Z0 = x402 or x176
        state.j1 = x176 xor (x277 or state.Z0)
        state.L0 = (x277 or x402) xor x402
        state.b2 = x402 and x277.inv()
    }

    /**
     * Converts the throwable with zzbb.zzb and passes the result to w on the callback. A
     * RemoteException from that call is logged and not rethrown; any other exception still
     * propagates.
     */
    override fun zza(t: Throwable) {
        try {
            (delegate as zzbza).w(zzbb.zzb(t))
        } catch (e: RemoteException) {
            zze.zzb("Service can't call client", e)
        }
    }

    /**
     * The cast runs before the try, so a result that is not a ParcelFileDescriptor throws
     * ClassCastException to the caller, while null passes through to A unchanged. Only
     * RemoteException from A is caught and logged.
     */
    override fun zzb(result: Any?) {
        val pfd = result as ParcelFileDescriptor?
        try {
            (delegate as zzbza).A(pfd)
        } catch (e: RemoteException) {
            zze.zzb("Service can't call client", e)
        }
    }
}
