/*
 * Connects custom chat message attachments to the views that draw them: the single register call
 * gives the NetEase NIM UIKit one view holder for tip messages, then pairs 42 custom attachment
 * classes with one view holder class each. The object keeps no state of its own, so its whole
 * effect is the side effect of those library calls. Only class objects are passed, so no
 * attachment or view holder instance is created here. Messages whose attachment class is not
 * listed get no custom holder from this file.
 */
package com.alnolio.app.router.rubbish

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment
import com.netease.nim.uikit.business.session.extension.AluRecycleAttachment
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment
import com.netease.nim.uikit.business.session.extension.BlackBoardAttachment
import com.netease.nim.uikit.business.session.extension.BlackBoardThemeAttachment
import com.netease.nim.uikit.business.session.extension.BlackBoardUserAttachment
import com.netease.nim.uikit.business.session.extension.Brand2Attachment
import com.netease.nim.uikit.business.session.extension.BrandAttachment
import com.netease.nim.uikit.business.session.extension.BusinessActiveAttachment
import com.netease.nim.uikit.business.session.extension.CardAttachment
import com.netease.nim.uikit.business.session.extension.ChristmasAttachment
import com.netease.nim.uikit.business.session.extension.ConvenienceGoodsAttachment
import com.netease.nim.uikit.business.session.extension.ConvenienceStoreAttachment
import com.netease.nim.uikit.business.session.extension.CouponAttachment
import com.netease.nim.uikit.business.session.extension.CustomLevelAttachment
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment
import com.netease.nim.uikit.business.session.extension.DrawCardAttachment
import com.netease.nim.uikit.business.session.extension.EnterPointAttachment
import com.netease.nim.uikit.business.session.extension.EventAttachment
import com.netease.nim.uikit.business.session.extension.FlipAttachment
import com.netease.nim.uikit.business.session.extension.FragranceHallAttachment
import com.netease.nim.uikit.business.session.extension.FrightTicketCouponAttachment
import com.netease.nim.uikit.business.session.extension.Game2Attachment
import com.netease.nim.uikit.business.session.extension.GameAttachment
import com.netease.nim.uikit.business.session.extension.GameCompetitionAttachment
import com.netease.nim.uikit.business.session.extension.GameCompetitionWeeklyAttachment
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment
import com.netease.nim.uikit.business.session.extension.IntegralExchangeAttachment
import com.netease.nim.uikit.business.session.extension.JieLongAttachment
import com.netease.nim.uikit.business.session.extension.MemberDayAttachment
import com.netease.nim.uikit.business.session.extension.NoteAttachment
import com.netease.nim.uikit.business.session.extension.PackageAttachment
import com.netease.nim.uikit.business.session.extension.PollAttachment
import com.netease.nim.uikit.business.session.extension.PromotionAttachment
import com.netease.nim.uikit.business.session.extension.PromotionNotifyAttachment
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment
import com.netease.nim.uikit.business.session.extension.StickerAttachment
import com.netease.nim.uikit.business.session.extension.SurpriseBoxAttachment
import com.netease.nim.uikit.business.session.extension.TryUseFeedbackAttachment
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderAluRecycle
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderAnnualReview
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBlackBoard
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBlackBoardTheme
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBlackBoardUser
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBrand
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBrand2
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderBusinessActive
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderCard
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderChristmas
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderConvenienceGoods
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderConvenienceStore
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderCoupon
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderCustomLevel
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderDrawCard
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderEnterPoint
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderEvent
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderFlip
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderFragranceHall
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderFrightTicket
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGame
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGame2
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGameCompetition
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGameCompetitionWeekly
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGoods
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGroupBuy
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderGroupCard
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderIntegralExchange
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderJieLong
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderLIve
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderMemberDay
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderNote
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderPackage
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderPackageActive
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderPoll
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderPromotion
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderPromotionNotify
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderRedPackage
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderSticker
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderSticker2
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderSurpriseBox
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderTip
import com.alnolio.app.msg.adapter.viewholder.MsgViewHolderTryUseFeedback

/**
 * Declared as a Kotlin object, so there is exactly one instance and callers reach register without
 * constructing anything; it has no fields, so nothing here needs resetting between calls.
 */
object ImViewHolderRegister {


    /**
     * Makes every registration in sequence and returns nothing. No flag guards a repeat call, so a
     * second call issues all 43 library calls again. There is no error handling here, so if any
     * NimUIKit call throws, the registrations after it in this body are not made.
     */
    fun register(){
        /**
         * 通知消息
         */
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip::class.java)
        // 会话窗口的定制初始化。

        NimUIKit.registerMsgItemViewHolder(StickerAttachment::class.java, MsgViewHolderSticker::class.java)

        // Each call below takes the attachment class first and the view holder class second. Every
        // attachment class in this body appears in exactly one call, so a new message type needs
        // one new line with a class not yet listed.
        NimUIKit.registerMsgItemViewHolder(CardAttachment::class.java, MsgViewHolderCard::class.java)
        NimUIKit.registerMsgItemViewHolder(NoteAttachment::class.java, MsgViewHolderNote::class.java)

        NimUIKit.registerMsgItemViewHolder(EventAttachment::class.java, MsgViewHolderEvent::class.java)
        NimUIKit.registerMsgItemViewHolder(BrandAttachment::class.java, MsgViewHolderBrand::class.java)
        // The holder name does not follow the attachment name here:
        // CustomerChatRoomShareAttachment goes to MsgViewHolderLIve, so searching for a holder
        // named after the attachment will not find it.
        NimUIKit.registerMsgItemViewHolder(CustomerChatRoomShareAttachment::class.java, MsgViewHolderLIve::class.java)

        NimUIKit.registerMsgItemViewHolder(GoodsAttachment::class.java, MsgViewHolderGoods::class.java)
        NimUIKit.registerMsgItemViewHolder(Brand2Attachment::class.java, MsgViewHolderBrand2::class.java)
        NimUIKit.registerMsgItemViewHolder(RedPackageAttachment::class.java, MsgViewHolderRedPackage::class.java)
        // Another pairing whose names differ: GoodsBuyInGroupAttachment is drawn by
        // MsgViewHolderGroupBuy.
        NimUIKit.registerMsgItemViewHolder(GoodsBuyInGroupAttachment::class.java, MsgViewHolderGroupBuy::class.java)

        // Sticker2Attachment is a separate class from StickerAttachment, registered near the top,
        // and gets its own holder. Brand and Brand2 and Game and Game2 are split the same way, so
        // each member of a pair has its own line to edit.
        NimUIKit.registerMsgItemViewHolder(Sticker2Attachment::class.java, MsgViewHolderSticker2::class.java)
        NimUIKit.registerMsgItemViewHolder(PromotionAttachment::class.java, MsgViewHolderPromotion::class.java)
        NimUIKit.registerMsgItemViewHolder(GroupCardAttachment::class.java, MsgViewHolderGroupCard::class.java)
        // The three blackboard attachment classes, the plain, user and theme ones, each map to a
        // holder with the matching suffix.
        NimUIKit.registerMsgItemViewHolder(BlackBoardAttachment::class.java, MsgViewHolderBlackBoard::class.java)
        NimUIKit.registerMsgItemViewHolder(BlackBoardUserAttachment::class.java, MsgViewHolderBlackBoardUser::class.java)
        NimUIKit.registerMsgItemViewHolder(BlackBoardThemeAttachment::class.java, MsgViewHolderBlackBoardTheme::class.java)
        NimUIKit.registerMsgItemViewHolder(JieLongAttachment::class.java, MsgViewHolderJieLong::class.java)
        NimUIKit.registerMsgItemViewHolder(PollAttachment::class.java, MsgViewHolderPoll::class.java)

        NimUIKit.registerMsgItemViewHolder(MemberDayAttachment::class.java, MsgViewHolderMemberDay::class.java)
        NimUIKit.registerMsgItemViewHolder(GameAttachment::class.java, MsgViewHolderGame::class.java)
        NimUIKit.registerMsgItemViewHolder(Game2Attachment::class.java, MsgViewHolderGame2::class.java)

        NimUIKit.registerMsgItemViewHolder(PromotionNotifyAttachment::class.java, MsgViewHolderPromotionNotify::class.java)
        NimUIKit.registerMsgItemViewHolder(FlipAttachment::class.java, MsgViewHolderFlip::class.java)


        // These five lines end in semicolons, which Kotlin accepts and ignores; they register
        // exactly as the lines without them do.
        NimUIKit.registerMsgItemViewHolder(CouponAttachment::class.java, MsgViewHolderCoupon::class.java);
        NimUIKit.registerMsgItemViewHolder(EnterPointAttachment::class.java, MsgViewHolderEnterPoint::class.java);
        NimUIKit.registerMsgItemViewHolder(TryUseFeedbackAttachment::class.java, MsgViewHolderTryUseFeedback::class.java);
        NimUIKit.registerMsgItemViewHolder(IntegralExchangeAttachment::class.java, MsgViewHolderIntegralExchange::class.java);
        // PackageAttachment is drawn by MsgViewHolderPackage, while ActivePackageAttachment at the
        // end of this body uses MsgViewHolderPackageActive; the two are distinct pairings.
        NimUIKit.registerMsgItemViewHolder(PackageAttachment::class.java, MsgViewHolderPackage::class.java);
        // FrightTicketCouponAttachment goes to MsgViewHolderFrightTicket, whose name drops the
        // Coupon part of the attachment name.
        NimUIKit.registerMsgItemViewHolder(FrightTicketCouponAttachment::class.java, MsgViewHolderFrightTicket::class.java)
        NimUIKit.registerMsgItemViewHolder(GameCompetitionAttachment::class.java, MsgViewHolderGameCompetition::class.java)
        // The weekly competition attachment has its own holder rather than sharing the one
        // registered just above for GameCompetitionAttachment.
        NimUIKit.registerMsgItemViewHolder(GameCompetitionWeeklyAttachment::class.java, MsgViewHolderGameCompetitionWeekly::class.java)
        NimUIKit.registerMsgItemViewHolder(BusinessActiveAttachment::class.java, MsgViewHolderBusinessActive::class.java)

        // The last ten pairings follow the same attachment-then-holder pattern, and each names a
        // class that appears nowhere else in this body.
        NimUIKit.registerMsgItemViewHolder(CustomLevelAttachment::class.java, MsgViewHolderCustomLevel::class.java)
        NimUIKit.registerMsgItemViewHolder(AluRecycleAttachment::class.java, MsgViewHolderAluRecycle::class.java)
        NimUIKit.registerMsgItemViewHolder(ChristmasAttachment::class.java, MsgViewHolderChristmas::class.java)
        NimUIKit.registerMsgItemViewHolder(AnnualReviewAttachment::class.java, MsgViewHolderAnnualReview::class.java)
        NimUIKit.registerMsgItemViewHolder(SurpriseBoxAttachment::class.java, MsgViewHolderSurpriseBox::class.java)
        NimUIKit.registerMsgItemViewHolder(DrawCardAttachment::class.java, MsgViewHolderDrawCard::class.java)
        NimUIKit.registerMsgItemViewHolder(FragranceHallAttachment::class.java, MsgViewHolderFragranceHall::class.java)
        NimUIKit.registerMsgItemViewHolder(ConvenienceStoreAttachment::class.java, MsgViewHolderConvenienceStore::class.java)
        NimUIKit.registerMsgItemViewHolder(ConvenienceGoodsAttachment::class.java, MsgViewHolderConvenienceGoods::class.java)
        // Last registration: ActivePackageAttachment maps to MsgViewHolderPackageActive, with the
        // two words in the reverse order of the attachment name.
        NimUIKit.registerMsgItemViewHolder(ActivePackageAttachment::class.java, MsgViewHolderPackageActive::class.java)

    }
}
